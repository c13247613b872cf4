package com.cynolio.jtag.sql;

import com.cynolio.jtag.utility.VSJtagUtility;
import com.cynolio.jtag.utility.VSParamParent;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.TagSupport;
import javax.sql.DataSource;

/**
 * Base for SQL body tags. It runs the body text as a callable statement with the params bound in
 * order. Then it either stores the ResultSet under objectid or closes it, as keepResultSet
 * decides.
 */
public abstract class VSSQL extends BodyTagSupport implements VSParamParent {
/*
	variables
*/
	private String datasourcename = null;
	private String objectid = null;
	private String driver = null;
	private String url = null;
	/**
	 * Username and password start as "" rather than null, so a driver connection needs only driver
	 * and url.
	 */
	private String username = "";
	private String password = "";
	private Integer maxrows = null;
	private Integer fetchsize = null;
	private Integer logintimeout = null;
	private Integer querytimeout = null;
	private boolean overwrite = true;
	private boolean debug = false;
	/**
	 * Filled by addParam. The call order gives the bind positions 1 to n; null means nothing is
	 * bound.
	 */
	private Vector params = null;
	/**
	 * Set again on each doAfterBody from the nearest enclosing VSTransactionTag.
	 */
	private VSTransactionTag trans = null;
	private String objectscope = "page";

/*
	release - takes care of clean up, null object variables
	Parameters:
			none
	Returns:
		void
*/
	public void release() {
		super.release();

		//null object variables
			username = "";
			password = "";
			datasourcename = null;
			objectid = null;
			driver = null;
			url = null;
			maxrows = null;
			fetchsize = null;
			logintimeout = null;
			querytimeout = null;
			overwrite = true;
			debug = false;
			params = null;
			trans = null;
			objectscope = "page";
	}
/*
	addParam - adds a param to the parameters vector
	Parameters:
		param - adds in a paramter
	Returns:
		void
*/
	public void addParam(Object param) {
		if (params == null) {
			params = new Vector();
		}

		if (debug) {
			//debugging message
			if (param != null) {
				System.err.println("VSSQL.addParam() adding param - " + param.toString());
			} else {
				System.err.println("VSSQL.addParam() adding null");
			}
		}

		// Null entries are kept so later positions don't shift. They are bound as SQL NULL.
		params.add(param);
	}
/*
	putParameter - binds a nested param tag's value; the name is not used
	Parameters:
		name - name of the param tag
		value - value to bind at the next position
	Returns:
		void
*/
	public void putParameter(String name, Object value) {
		addParam(value);
	}
/*
	doEndTag - clears the params, so a reused tag binds only those of its next use
*/
	public int doEndTag() throws JspException {
		params = null;
		return EVAL_PAGE;
	}
/*
	setObjectid - sets the TagSupport objectid variable
	Parameters:
		objectid - name of the ResultSet to set as pageContext attribute
	Returns:
		void
*/
	public void setObjectid(String objectid) {
		this.objectid = objectid;
	}
/*
	getObjectid - returns the TagSupport objectid variable
	Parameters:
		none
	Returns:
		the objectid
*/
	public String getObjectid() {
		return objectid;
	}
/*
	setDatasourcename - sets the TagSupport datasourcename variable
	Parameters:
		datasourcename - datasourcename the name of the connection
	Returns:
		void
*/
	public void setDatasourcename(String datasourcename) {
		this.datasourcename = datasourcename;
	}
/*
	getDatasourcename - returns the TagSupport datasourcename variable
	Parameters:
		none
	Returns:
		the datasourcename
*/
	public String getDatasourcename() {
		return datasourcename;
	}
/*
	setDriver - sets the TagSupport driver variable
	Parameters:
		driver - name of the driver to set
	Returns:
		void
*/
	public void setDriver(String driver) {
		this.driver = driver;
	}
/*
	getDriver - returns the TagSupport driver variable
	Parameters:
		none
	Returns:
		the driver
*/
	public String getDriver() {
		return driver;
	}
/*
	setUrl - sets the TagSupport url variable
	Parameters:
		url - url string to set
	Returns:
		void
*/
	public void setUrl(String url) {
		this.url = url;
	}
/*
	getUrl - returns the TagSupport url string
	Parameters:
		none
	Returns:
		the url
*/
	public String getUrl() {
		return url;
	}
/*
	setUsername - sets the TagSupport username string
	Parameters:
		username - username to set
	Returns:
		void
*/
	public void setUsername(String username) {
		this.username = username;
	}
/*
	getUsername - returns the TagSupport username string
	Parameters:
		none
	Returns:
		the username
*/
	public String getUsername() {
		return username;
	}
/*
	setPassword - sets the TagSupport password string
	Parameters:
		password - password to set
	Returns:
		void
*/
	public void setPassword(String password) {
		this.password = password;
	}
/*
	getPassword - returns the TagSupport password string
	Parameters:
		none
	Returns:
		the password
*/
	public String getPassword() {
		return password;
	}
/*
	setFetchsize - sets the TagSupport fetchsize variable
	Parameters:
		fetchsize - fetchsize to set
	Returns:
		void
*/
	public void setFetchsize(String fetchsize) {
		// Non-numeric text throws NumberFormatException when the attribute is set. The same holds
		// for the other numeric String setters.
		this.fetchsize = new Integer(fetchsize);
	}
/*
	setFetchsize - sets the TagSupport fetchsize variable
	Parameters:
		fetchsize - fetchsize to set
	Returns:
		void
*/
	public void setFetchsize(Integer fetchsize) {
		this.fetchsize = new Integer(fetchsize);
	}
/*
	getFetchsize - returns the TagSupport fetchsize variable
	Parameters:
		none
	Returns:
		the fetchsize
*/
	public Integer getFetchsize() {
		return fetchsize;
	}
/*
	setMaxrows - sets the TagSupport maxrows variable
	Parameters:
		maxrows - maxrows to set
	Returns:
		void
*/
	public void setMaxrows(String maxrows) {
		this.maxrows = new Integer(maxrows);
	}
/*
	setMaxrows - sets the TagSupport maxrows variable
	Parameters:
		maxrows - maxrows to set
	Returns:
		void
*/
	public void setMaxrows(Integer maxrows) {
		this.maxrows = new Integer(maxrows);
	}
/*
	getMaxrows - returns the TagSupport maxrows variable
	Parameters:
		none
	Returns:
		the maxrows
*/
	public Integer getMaxrows() {
		return maxrows;
	}

/*
	setLogintimeout - sets the TagSupport login timeout variable
	Parameters:
		timeout - timeout to set
	Returns:
		void
*/
	public void setLogintimeout(String timeout) {
		this.logintimeout = new Integer(timeout);
	}
/*
	setLogintimeout - sets the TagSupport login timeout variable
	Parameters:
		timeout - timeout to set
	Returns:
		void
*/
	public void setLogintimeout(int timeout) {
		this.logintimeout = new Integer(timeout);
	}
/*
	getTimeout - returns the TagSupport login timeout variable
	Parameters:
		none
	Returns:
		the login timeout
*/
	public Integer getTimeout() {
		return logintimeout;
	}

/*
	setQuerytimeout - sets the TagSupport query timeout variable
	Parameters:
		querytimeout - timeout to set
	Returns:
		void
*/
	public void setQuerytimeout(String querytimeout) {
		this.querytimeout = new Integer(querytimeout);
	}
/*
	setQuerytimeout - sets the TagSupport query timeout variable
	Parameters:
		querytimeout - timeout to set
	Returns:
		void
*/
	public void setQuerytimeout(Integer querytimeout) {
		this.querytimeout = new Integer(querytimeout);
	}
/*
	getQuerytimeout - returns the TagSupport query timeout variable
	Parameters:
		none
	Returns:
		the query timeout
*/
	public Integer getQuerytimeout() {
		return querytimeout;
	}

/*
	setOverwrite - sets the TagSupport overwrite variable
	Parameters:
		overwrite - overwrite to set
	Returns:
		void
*/
	public void setOverwrite(String overwrite) {
		// "true" or "yes" in any case enables overwrite. Other text gives false, and null throws
		// NullPointerException.
		this.overwrite = (overwrite.compareToIgnoreCase("True") == 0);

		if (!this.overwrite) {
			this.overwrite = (overwrite.compareToIgnoreCase("Yes") == 0);
		}
	}
/*
	setOverwrite - sets the TagSupport overwrite variable
	Parameters:
		overwrite - overwrite to set
	Returns:
		void
*/
	public void setOverwrite(boolean overwrite) {
		this.overwrite = overwrite;
	}
/*
	getOverwrite - returns the TagSupport overwrite variable
	Parameters:
		none
	Returns:
		the overwrite flag
*/
	private boolean getOverwrite() {
		return overwrite;
	}
/*
	setDebug - sets the TagSupport debug variable
	Parameters:
		debug - debug to set
	Returns:
		void
*/
	public void setDebug(String debug) {
		// Only "true", in any case, enables debug output.
		this.debug = (new Boolean(debug)).booleanValue();
	}
/*
	setDebug - sets the TagSupport debug variable
	Parameters:
		debug - debug to set
	Returns:
		void
*/
	public void setDebug(boolean debug) {
		this.debug = debug;
	}
/*
	getDebug - returns the TagSupport debug variable
	Parameters:
		none
	Returns:
		the debug flag as a string
*/
	public String getDebug() {
		return (new Boolean(this.debug)).toString();
	}
/*
	setObjectscope - sets the TagSupport object scope variable
	Parameters:
		objectscope - value to set
	Returns:
		void
*/
	public void setObjectscope(String objectscope) {
		this.objectscope = objectscope;
	}
/*
	getObjectscope - gets the TagSupport object scope variable
	Parameters:
		none
	Returns:
		the object scope
*/
	public String getObjectscope() {
		return this.objectscope;
	}
/*
	keepResultSet - This method is to be implemented by the subclassing abstract class and denotes if the ResultSet should be maintained
*/
	abstract protected boolean keepResultSet();
/*
	validSQL - This method is to be implemented by the subclassing abstract class and denotes if the SQL statement is valid for the given tag
*/
	abstract protected boolean validSQL(String sql);
/*
	doAfterBody - This is the actual logic.
*/
	public int doAfterBody() throws JspException {
		if (debug) {
			System.err.println("VSSQL.doAfterBody(): start");
		}

		//check for the existence of a transaction session
		trans = (VSTransactionTag)TagSupport.findAncestorWithClass(this, VSTransactionTag.class);

		if (objectid == null) {
			// objectid is required by every subclass, even one that closes its ResultSet.
			throw new JspException("Query must be given a objectid");
		} else {
			//if a ResultSet does exist
			if (((ResultSet)VSJtagUtility.getAttribute(super.pageContext, objectscope, objectid)) != null) {
				//check for overwriting the ResultSet
				if (!overwrite) {
					if (debug) {
						System.err.println("VSSQL: end. ResultSet exists and overwrite flag set to false");
					}
					// The existing attribute is looked up in objectscope. With overwrite off, it
					// stays and no SQL runs.
					return SKIP_BODY;
				}
			}
		}

		Connection conn = null;

		//construct connection
		//if datasourcename is specified
		if (datasourcename != null) {
			//Context obj so that we can do the JNDI lookup
			InitialContext initObj = null;
			//DataSource variable
			DataSource ds;

			try {
				initObj = new InitialContext();
				// The name gets a prefix, so datasourcename "orders" is looked up as
				// java:comp/env/jdbc/orders.
				ds = (DataSource)initObj.lookup("java:comp/env/jdbc/" + datasourcename );
			} catch (NamingException e) {
				throw new JspException("Naming Exception: " + e.getMessage());
			}

			try {
				conn = ds.getConnection();
			} catch (SQLException ex) {
				throw new JspException("DataSource Exception: " + ex.getMessage());
			}
		}

		//if we got a valid connection, then we have no need to create a new object
		if (conn == null) {
			//driver, url, username and password is needed to get a connection
			if ((driver == null) || (url == null) || (username == null) || (password == null)) {
				// Also reached when a data source returned null. In that case driver and url must
				// be set as well.
				throw new JspException("Not all driver information specified");
			}

			//start driver
			try {
				// Loading the class lets a JDBC driver register itself with DriverManager.
				Class.forName(driver);
			} catch (ClassNotFoundException e0) {
				throw new JspException("Class Not Found Exception " + e0.getMessage());
			}
			//get driver connection
			try {
				//do we have a login timeout
				if (logintimeout != null) {
					// DriverManager's login timeout is static, so this value also applies to later
					// connections made anywhere in the JVM.
					DriverManager.setLoginTimeout(logintimeout.intValue());
				}
				conn = DriverManager.getConnection(url, username, password);
			} catch (SQLException e1) {
				throw new JspException(e1.getMessage());
			}

		}
		//throw an Exception
		if (conn == null) {
			throw new JspException("No DataSource or Driver information");
		}

		//if we are here, we are ready to make the SQL Callable Statement
		CallableStatement stmt = null;
		//set once a ResultSet is stored, which needs its statement and connection open
		boolean kept = false;
		//string from the body
		String s = bodyContent.getString();

		if (debug) {
			System.err.println("VSSQL: sql before cleanup = <" + s + ">");
		}

		// Tabs, and after them carriage returns, become spaces one at a time. Each replacement
		// keeps the length, and newlines stay.
		int ichar = s.indexOf('\t');

		while (ichar >= 0) {
			s = new StringBuffer(s).deleteCharAt(ichar).insert(ichar, ' ').toString();

			ichar = s.indexOf('\t');
		}

		ichar = s.indexOf('\r');

		while (ichar >= 0) {
			s = new StringBuffer(s).deleteCharAt(ichar).insert(ichar, ' ').toString();

			ichar = s.indexOf('\r');
		}

		// Validation sees the cleaned text before trimming.
		if (!validSQL(s)) {
			if (debug) {
				System.err.println("VSSQL: Invalid SQL statement for tag.");
			}
			//the connection is not used, so close it
			try {
				conn.close();
			} catch (SQLException e5) {
			}
			throw new JspTagException("VSSQL: invalid SQL statement for tag.");
		}

		if (debug) {
			System.err.println("VSSQL: sql after cleanup = <" + s + ">");
		}

		try {
			//trim query and get statement
			String qry = s.trim();

			//transaction object was found
			if (trans != null) {
				if (debug) {
					System.err.println("VSSQL: transaction exists, getting transaction");
				}

				//get the statement
				stmt = trans.getStatement(conn, qry);
				//if we dont get anything, bail
				if (stmt == null) {
					// After a rollback, the transaction hands out no statement, so this and later
					// statements in it are skipped without error.
					return SKIP_BODY;
				}
			//no transaction
			} else {
				if (debug) {
					System.err.println("VSSQL: no transaction exists, creating transaction");
				}

				//get the statement
				stmt = conn.prepareCall(qry, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			}

			//if maxrows != null, set it
			if (maxrows != null) {
				// The statement is scroll-insensitive and read-only on both paths. These limits
				// apply to either path.
				stmt.setMaxRows(maxrows.intValue());
			}

			//do we have a fetch size to set
			if (fetchsize != null) {
				stmt.setFetchSize(fetchsize.intValue());
			}

			//do we have a query timeout to set
			if (querytimeout != null) {
				stmt.setQueryTimeout(querytimeout.intValue());
			}

			if (debug) {
				System.err.println("VSSQL: <" + qry + ">");
			}

			//do we have any parameters?
			if (params != null) {
				if (debug) {
					System.err.println("VSSQL: params exist");
				}

				//parameter object
				Object obj = null;
				//parameters start at 1, subtract 1
				for (int i = 1; i < params.size() + 1; i++) {
					//the vector is zero based, subtract 1;
					obj = params.get(i - 1);

					if (debug) {
						System.err.println("VSSQL: param " + Integer.toString(i) + " = " + ((obj == null) ? "" : ("-->" + obj.toString() + "<--")));
					}

					//if the object is null
					if (obj == null) {
						// setNull needs a SQL type, and VARCHAR is used for every null, whatever
						// the column type.
						stmt.setNull(i, Types.VARCHAR);
					} else {
						stmt.setObject(i, obj);
					}
				}
			}

			//execute
			if (!stmt.execute()) {
				if (debug) {
					System.err.println("VSSQL: execute returned false");
				}
			}
			//result set
			ResultSet rs = stmt.getResultSet();

			// getResultSet is null when execute reported an update count. A kept ResultSet
			// attribute is then set to null.
			if (debug) {
				if (rs == null) {
					System.err.println("VSSQL: ResultSet == null");
				} else {
					System.err.println("VSSQL: ResultSet != null");
				}
			}

			//check to see whether we should maintain the ResultSet
			if (this.keepResultSet()) {
				//set the attribute even if null
				VSJtagUtility.setAttribute(super.pageContext, objectscope, objectid, rs);
				kept = (rs != null);
			} else {
				//close the ResultSet if it is not null
				if (rs != null) {
					// This is reached only when the ResultSet is not kept, so it is closed at
					// once.
					rs.close();
				}
			}
		} catch (SQLException e2) {
			System.err.println("\nVSSQL: " + e2.getMessage());
			//if a transaction was found
			if (trans != null) {
				if (debug) {
					System.err.println("VSSQL: rolling back");
				}
				// Any SQL failure inside a transaction rolls the transaction back and blocks its
				// later statements and its commit.
				trans.rollback();
			}
			//rethrow the Exception
			throw new JspException(e2.getMessage());
		} catch (JspException e3) {
			System.err.println("\nVSSQL: " + e3.getMessage());
			//if a transaction was found
			if (trans != null) {
				if (debug) {
					System.err.println("VSSQL: rolling back");
				}
				// A JspException, such as one from getStatement, also rolls the transaction back.
				trans.rollback();
			}
			//rethrow the Exception
			throw e3;
		} finally {
			// Close errors are ignored so they never replace the original exception.
			try {
				//close the statement unless its ResultSet is kept
				if (stmt != null) {
					// Closing the statement would close its ResultSet, so when a ResultSet is
					// kept the statement stays open.
					if (!kept) {
						stmt.close();
					}
				}
				// The connection is closed unless the transaction holds it, or, outside a
				// transaction, a kept ResultSet reads from it.
				if ((trans != null) ? (trans.conn != conn) : !kept) {
					conn.close();
				}
			} catch (SQLException e4) {
			}
		}
		if (debug) {
			System.err.println("VSSQL: End");
		}
		return SKIP_BODY;
	}
}
