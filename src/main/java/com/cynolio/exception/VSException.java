package com.cynolio.exception;

import java.util.Vector;

/**
* This class represents a general application exception
*/

public class VSException extends Exception
{

	/**
	 * Holds related exceptions. It stays null until a cause is given or addException is called, so
	 * readers must check for null.
	 */
	private Vector exceptionList = null;

	/**
	   No-Arg Constructor
	*/

	public VSException()
	{
		super();
	}

	/**
	   Constructor that sets the error message for the exception
	   @param message - Message for the exception
	*/

	public VSException(String message)
	{
		super(message);
	}

	/**
	   Constructor that takes the error message from the given exception and keeps it in the exception list
	   @param cause - Exception that caused this exception
	*/

	public VSException(Exception cause)
	{
		// The message comes from cause, so a null cause throws NullPointerException here.
		super(cause.getMessage());
		exceptionList = new Vector();
		exceptionList.addElement(cause);
	}

	/**
	   Constructor that sets the error message, and the thrown exception for the exception	
	*/

	public VSException(String message, Exception inex)
	{
		super(message);
		exceptionList = new Vector();
		exceptionList.addElement(inex);
	}

	/**
	   Constructor that sets the error message, and the thrown exception for the exception	
	*/

   	public VSException(VSException cause)
	{
		super(cause.getMessage());
		// This copies the cause's list, so the entry added below leaves the cause's own list as it
		// was.
		exceptionList = new Vector();
		if(cause.getExceptionList() != null)
		exceptionList.addAll(cause.getExceptionList());
		// Only the message is kept. The cause's own stack trace is not carried into this entry.
		exceptionList.addElement(new Exception(cause.getMessage()));			
	}
	
   	/**
	   Constructor that sets the error message, and the thrown exception for the exception	
	*/

	public VSException(String message, VSException inex)
	{
		super(message);
		exceptionList = new Vector();
		if(inex.getExceptionList() != null)
		exceptionList.addAll(inex.getExceptionList());
		exceptionList.addElement(new Exception(inex.getMessage()));
	}


	/**
	   Returns the list of exceptions
	   @return Vector of Exceptions
	*/

	public Vector getExceptionList()
	{
		return(exceptionList);
	}


	/**
	   Sets the list of exceptions
	   @param exceptionList Vector of Exceptions that are associated with this VSExeption
	*/

	public void setExceptionList(Vector exceptionList)
	{
		this.exceptionList = exceptionList;
	}

	/**
	   Adds an exception to the Vector of exceptions
	   @param e Exception to associate with this VSExeption
	*/

	public void addException(Exception e)
	{
		if(exceptionList == null)
		exceptionList = new Vector();

		exceptionList.addElement(e);
	}
	
    /**
       Returns all the messages for this exception
    */

	public String getAllMessages()
	{
	
		StringBuffer output = new StringBuffer();
		// Starts with the class name and message, then adds one line per listed exception in
		// insertion order.
		output.append(super.toString());

		if(exceptionList != null)
		{
			for(int i = 0; i < exceptionList.size(); i++)
			{
				Exception e = (Exception)exceptionList.elementAt(i);
				output.append("\n");
				output.append(e.toString());
			}
		}

		return(output.toString());
		
	}

	/**
	  This method prints the stack trace to the console and
      if a exception list exists, the stacktrace is printed for
      each exception in the exception list.
	*/

	public void printStackTrace()
	{
		// Prints this trace first, then each listed exception's trace in list order. An entry that
		// is not an Exception fails the cast.
		super.printStackTrace();

		if(exceptionList != null)
		{
			for(int i = 0; i < exceptionList.size(); i++)
			{
				Exception e = (Exception)exceptionList.elementAt(i);
				e.printStackTrace();
			}
		}
		
	}
	

}
