/*
 * Contract for an object that accepts named parameter values of any type.
 */
package com.cynolio.jtag.utility;

public interface VSParamParent {

	public void putParameter(String name, Object value);
}
