package com.cynolio.jtag.object;

import com.cynolio.exception.VSDBException;
import com.cynolio.exception.VSException;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.jsp.JspException;

/**
@jsp.tag
   name = "rsIterator"
*/

public class VSResultSetIteratorTag extends VSIteratorTag
{

	public VSResultSetIteratorTag()
	{		
	}

    // Tag methods
	
	public void release()
	{		
		super.release();

	}

	/**
	   Returns a vector of column names found in a ResultSet.
	   The vector index is 0 based and is the column number minus one.

	   @param rs - ResultSet to extract column names from.
	   @return Vector containing the column names.
	*/

	private Vector getResultSetColumnNames(ResultSet rs) throws VSException
	{
		VSException ex = null;
		try
		{
			ResultSetMetaData rsmd = rs.getMetaData();
			int columnCount = rsmd.getColumnCount();
			Vector vector = new Vector(columnCount);
			for(int i = 0; i < columnCount; i++)
			{
					// JDBC columns are numbered from 1, so vector index i holds column i+1.
					vector.addElement(rsmd.getColumnName(i+1));
			}

			return(vector);
		}
		catch(SQLException e)
		{
			ex = new VSDBException("SQL Exception occured when processing result set");
			ex.addException(e);
			throw ex;
		}
	}
	
	/**
	   Takes a ResultSet and parses out its rows into maps of
	   column name to value.

	   @param rs - The ResultSet to parse.
	 */
	
	public Object[] parseResultSet(ResultSet rs) throws VSException
	{
		Vector rows = new Vector();
		try
		{
			// Scrollable result sets are rewound so rows already read are included. Forward-only
			// sets are read from their current position.
			if(rs.getType() != ResultSet.TYPE_FORWARD_ONLY)
				rs.beforeFirst();

			Vector colNames = getResultSetColumnNames(rs);
			
			if(rs == null)
				throw new VSException("ResultSet is null");

			while(rs.next())
			{
				HashMap row = new HashMap();
				for(int j = 0; j < colNames.size(); j++)
				{
					String columnName = (String)colNames.elementAt(j);
					// Values are read by column name. If two columns share a name, the map holds
					// one entry and getString returns the first matching column.
					String val = rs.getString(columnName);
					// SQL NULL becomes an empty string, so getProperty never prints "null" for
					// such a column.
					if(val == null)
						val = "";
					row.put(columnName, val);
				}
				
				// Each row becomes one HashMap from column name to String value, kept in row
				// order.
				rows.add(row);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Any failure, including SQLException, is wrapped, and the original is kept in the
			// exception list.
			VSException ex = new VSException("rsIterator - Exception occured while parsing the ResultSet.");
			ex.addException(e);
			throw ex;
		}

		return(rows.toArray());
	}

	/**
	   Parses the data returned from a ResultSet to create an object
	   array returning the ResultSet processed.
	 */

	protected void initializeObjects() throws JspException
	{
		ResultSet rs = (ResultSet)pageContext.getAttribute(getId(), scope);
			if(rs == null)
			{
				throw new JspException("Collection not found in " + scope + " with an id of " + getId());
			}

		try
		{
			objects = this.parseResultSet(rs);
		}
		catch (VSException e)
		{
			// Only the message passes into the JspException. The listed causes are dropped.
			throw new JspException(e.getMessage());		
		}
	}
}
