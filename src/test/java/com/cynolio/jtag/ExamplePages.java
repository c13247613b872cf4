/*
 * Shares one embedded server among all tests of a subclass. The server starts before the first
 * test, adds the test pages at /test, serves pages to get, and stops after the last test.
 */
package com.cynolio.jtag;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.apache.catalina.Context;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Starts the example server once per test class, with the tests' own pages of src/test/pages
 * served under /test, and requests pages from it.
 */
public abstract class ExamplePages
{
	/**
	 * Set by startServer and used by get and stopServer, so get works only between the two class
	 * hooks.
	 */
	private static Tomcat tomcat = null;

	@BeforeClass
	public static void startServer() throws Exception
	{
		// Port 0 lets the OS pick a free port, which get reads back through getLocalPort.
		tomcat = ExampleServer.start(0);
		// The example web app is added with context path "", so its Context is the host child
		// named "".
		Context context = (Context)tomcat.getHost().findChild("");
		// POST sets are checked after the main resources, so the test pages appear under /test
		// without hiding any example page of the same name.
		context.getResources().createWebResourceSet(WebResourceRoot.ResourceSetType.POST, "/test", new File("src/test/pages").getAbsolutePath(), null, "/");
	}

	@AfterClass
	public static void stopServer() throws Exception
	{
		tomcat.stop();
		tomcat.destroy();
	}

	/**
	   Returns the text of a page, or of the error report when the page fails
	   @param path - Path of the page, such as /if.jsp
	*/

	protected static String get(String path) throws IOException
	{
		HttpURLConnection conn = (HttpURLConnection)new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + path).openConnection();
		// For a status of 400 or more, getInputStream throws, so the error stream is read instead
		// to return the error report.
		InputStream in = (conn.getResponseCode() < 400) ? conn.getInputStream() : conn.getErrorStream();
		try (Scanner scanner = new Scanner(in, "UTF-8"))
		{
			// The \A pattern matches only at the start of input, so next returns the whole body.
			// An empty body throws NoSuchElementException.
			return(scanner.useDelimiter("\\A").next());
		}
	}
}
