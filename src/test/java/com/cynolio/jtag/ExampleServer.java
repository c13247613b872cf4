/*
 * Loads the example SQL script into an in-memory H2 database, then starts embedded Tomcat serving
 * the example web app as the root context. Tests call start with port 0, and main uses it to run
 * the pages by hand until the server is shut down.
 */
package com.cynolio.jtag;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.sql.Connection;
import java.sql.DriverManager;

import org.apache.catalina.startup.Tomcat;
import org.h2.tools.RunScript;

/**
 * Starts embedded Tomcat 9 with the web app in example/ as the root context, naming (JNDI)
 * enabled and the example's H2 database filled from example/WEB-INF/example.sql.
 */
public class ExampleServer
{
	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes, so
	 * pages and tests that open this URL later see the data the script loaded.
	 */
	public static final String URL = "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1";

	/**
	   Starts the server
	   @param port - Port to listen on, 0 for a free one
	   @return the started Tomcat
	*/

	public static Tomcat start(int port) throws Exception
	{
		// The script runs before Tomcat starts, so the data is in place before any page can query
		// it.
		try (Connection conn = DriverManager.getConnection(URL); Reader sql = new FileReader("example/WEB-INF/example.sql"))
		{
			RunScript.execute(conn, sql);
		}

		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
		tomcat.setPort(port);
		// Tomcat 9 makes its default connector only when asked for one, so without this call the
		// server would not listen on the port.
		tomcat.getConnector();
		// Turns on JNDI naming, so the web app can look up resources declared in its context.
		tomcat.enableNaming();
		// The example's own WEB-INF/web.xml declares the JSP servlet.
		tomcat.setAddDefaultWebXmlToWebapp(false);
		// Under mvn exec:java this class's loader, not the system one, holds Tomcat and the tags.
		tomcat.getServer().setParentClassLoader(ExampleServer.class.getClassLoader());
		// Context path "" makes the example the root web app, so page paths such as /if.jsp map
		// straight to files in example/.
		tomcat.addWebapp("", new File("example").getAbsolutePath());
		tomcat.start();
		return(tomcat);
	}

	public static void main(String[] args) throws Exception
	{
		// The first argument, when given, is the port; without it the server uses 8080.
		Tomcat tomcat = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Example pages on http://localhost:" + tomcat.getConnector().getLocalPort() + "/");
		// Blocks the main thread until a shutdown command arrives, which keeps the server running.
		tomcat.getServer().await();
	}
}
