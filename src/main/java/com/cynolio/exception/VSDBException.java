package com.cynolio.exception;

/**
* The class represents an Exception raised by database operations
*/

public class VSDBException extends VSException
{
	/**
	   No-Arg Constructor
	*/

	public VSDBException()
	{
		super();
	}

	/**
	   Constructor that sets the error message for the exception
	   @param message - Message for the exception
	*/

	public VSDBException(String message)
	{
		super(message);
	}

	/**
	   Constructor that takes the error message from the given exception and keeps it in the exception list
	   @param cause - Exception that caused this exception
	*/

	public VSDBException(Exception cause)
	{
		// Goes through VSException(Exception), so the message is copied from cause and cause
		// becomes the only entry in the exception list.
		super(cause);
	}

	/**
	   Constructor that sets the error message, and the thrown exception for the exception	
	*/

	public VSDBException(String message, Exception cause)
	{	
		super(message, cause);
	}

	/**
	   Constructor that sets the thrown exception for the exception	
	*/
	public VSDBException(VSException cause)
	{
	   // For VSException causes, the list is taken from cause and grows by a plain Exception
	   // carrying cause's message.
	   super(cause);
	}
	
   	/**
	   Constructor that sets the error message, and the thrown exception for the exception	
	*/

	public VSDBException(String message, VSException cause)
	{	
		super(message, cause);
	}

}
