package com.cynolio.jtag.output;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag that prints one date formatted for a locale. The date comes from the date attribute, or from
 * the day, month and year attributes, or else is the current time.
 */
public class VSDateFormatTag extends TagSupport {
	//constants
	protected static final int DEFAULT_STYLE = java.text.DateFormat.MEDIUM;

	//variables
	protected Date date = null;
	/**
	 * An explicit locale takes precedence. Language and country are used only while locale is
	 * null.
	 */
	protected Locale locale = null;
	protected String day = null;
	protected String month = null;
	protected String year = null;
	protected String hours = null;
	protected String minutes = null;
	protected String seconds = null;
	protected String language = null;
	protected String country = null;
	protected boolean displaytime = false;
	/**
	 * Both style fields hold DateFormat constants. timestyle is used only when displaytime is
	 * true.
	 */
	protected int timestyle = DEFAULT_STYLE;
	protected int datestyle = DEFAULT_STYLE;

/*
	release - release method
*/
	public void release(){
		// Every field goes back to its initializer, so a reused handler starts with no attributes
		// from its previous use.
		super.release();
		date = null;
		locale = null;
		day = null;
		month = null;
		year = null;
		hours = null;
		minutes = null;
		seconds = null;
		language = null;
		country = null;
		displaytime = false;
		timestyle = DEFAULT_STYLE;
		datestyle = DEFAULT_STYLE;
	}
/*
	doStartTag - start tag processing
*/
	public int doStartTag() throws JspException {
		java.text.DateFormat formatter = null;
		// Local copies, so the locale and date resolved here never stay in the attributes for a
		// reuse.
		Locale locale = this.locale;
		Date date = this.date;

		//if the locale is not set yet
		if (locale == null) {
			//and the language is not set yet
			if (language == null) {
				//get the locale from the request
				locale = super.pageContext.getRequest().getLocale();
				//if the locale is still null
				if (locale == null) {
					//get the default locale
					locale = Locale.getDefault();
				}
			} else {
				//is the country null?
				if (country == null) {
					// The Locale constructor rejects a null country, so a missing country is
					// replaced to give a language-only locale.
					country = "";
				}

				locale = new Locale(language, country);
			}
		}

		// With displaytime false, only datestyle affects the output.
		if (displaytime) {
			formatter = DateFormat.getDateTimeInstance(datestyle, timestyle, locale);
		} else {
			formatter = DateFormat.getDateInstance(datestyle, locale);
		}

		//if a date was not passed in
		if (date == null) {
			//have date elements been set?
			if ((day != null) && (month != null) && (year != null)) {
				// Day, month and year must all be set, or the current time is used. Hours, minutes
				// and seconds default to 0, so a date given without them falls at midnight.
				int iday = 0;
				int imonth = 0;
				int iyear = 0;
				int ihours = 0;
				int iminutes = 0;
				int iseconds = 0;

				//parse the individual date elements
				try {
					iday = Integer.parseInt(day);
					// The month attribute counts from 1 but Calendar counts from 0, so "3" becomes
					// 2, which is March.
					imonth = Integer.parseInt(month);
					//month is in the range of 0 - 11 (Jan = 0)
					imonth--;
					iyear = Integer.parseInt(year);
					if (hours != null) {
						ihours = Integer.parseInt(hours);
					}
					if (minutes != null) {
						iminutes = Integer.parseInt(minutes);
					}
					if (seconds != null){
						iseconds = Integer.parseInt(seconds);
					}
				} catch (NumberFormatException e1) {
					// A non-integer value in any part stops the tag with this exception.
					throw new JspTagException("Invalid attribute: individual date elements must be integer representations for their attributes.");
				}

				//get a calendar for the locale
				Calendar cal = Calendar.getInstance(locale);

				//construct the date
				cal.set(iyear, imonth, iday, ihours, iminutes, iseconds);

				// The calendar is lenient by default, so out-of-range parts roll over: day 32 of
				// month 1 becomes 1 February. The default time zone is used, because only the
				// locale is passed.
				date = cal.getTime();
			} else {
				date = new Date();
			}
		}

		JspWriter out = super.pageContext.getOut();

		try {
			// println adds a line separator after the formatted text.
			out.println(formatter.format(date));
		} catch (IOException e1) {
			throw new JspTagException(e1.getMessage());
		}

		return SKIP_BODY;
	}

/*
	setDate - set the date
	Parameters:
		date - The date to be set.
*/
	public void setDate(Date date) {
		this.date = date;
	}
/*
	getDate - Get the date
	Returns: The date.
*/
	public Date getDate() {
		return date;
	}
/*
	setLocale - Set the locale
	Parameters:
		locale - The locale to set
*/
	public void setLocale(Locale locale) {
		this.locale = locale;
	}
/*
	getLocale - Get the locale
	Returns: The locale.
*/
	public Locale getLocale() {
		return locale;
	}
/*
	setLanguage - Set the language
	Parameters:
		language - The language to set
*/
	public void setLanguage(String language) {
		this.language = language;
	}
/*
	getLanguage - Get the language
	Returns: The language.
*/
	public String getLanguage() {
		return language;
	}
/*
	setCountry - Set the country
	Parameters:
		country - The country to set.
*/
	public void setCountry(String country) {
		this.country = country;
	}
/*
	getCountry - Get the country
	Returns: The country
*/
	public String getCountry() {
		return country;
	}
/*
	setDisplaytime - Set the displaytime
	Parameters:
		displaytime - The displaytime to set
*/
	public void setDisplaytime(boolean displaytime) {
		this.displaytime = displaytime;
	}
/*
	setDisplaytime - Set the displaytime
	Parameters:
		displaytime - The displaytime to set
*/
	public void setDisplaytime(String displaytime) {
		// The result is true only for "true" in any case. Any other text, and null, gives false.
		this.displaytime = (new Boolean(displaytime)).booleanValue();

	}
/*
	getDisplaytime - Get the displaytime
	Returns: The displaytime
*/
	public boolean getDisplaytime() {
		return displaytime;
	}

/*
	setDatestyle - Set the datestyle
		can be short, medium, long or full
	Parameters:
		datestyle - The datestyle to set
*/
	public void setDatestyle(String datestyle) {
		// Matching is case sensitive, so "Short" gets MEDIUM, like any unknown value. A null
		// argument throws NullPointerException.
		if (datestyle.equals("short")) {
			this.datestyle = java.text.DateFormat.SHORT;
		} else if (datestyle.equals("medium")) {
			this.datestyle = java.text.DateFormat.MEDIUM;
		} else if (datestyle.equals("long")) {
			this.datestyle = java.text.DateFormat.LONG;
		} else if (datestyle.equals("full")) {
			this.datestyle = java.text.DateFormat.FULL;
		} else {
			//set to default value
			this.datestyle = DEFAULT_STYLE;
		}
	}
/*
	setTimestyle - Set the timestyle
		can be short, medium, long or full
	Parameters:
		timestyle - The timestyle to set
*/
	public void setTimestyle(String timestyle) {
		// Uses the same mapping and fallback as setDatestyle.
		if (timestyle.equals("short")) {
			this.timestyle = java.text.DateFormat.SHORT;
		} else if (timestyle.equals("medium")) {
			this.timestyle = java.text.DateFormat.MEDIUM;
		} else if (timestyle.equals("long")) {
			this.timestyle = java.text.DateFormat.LONG;
		} else if (timestyle.equals("full")) {
			this.timestyle = java.text.DateFormat.FULL;
		} else {
			//set to default value
			this.timestyle = DEFAULT_STYLE;
		}
	}
/*
	setDay - Set the day
	Parameters:
		day - The day to set
*/
	public void setDay(String day) {
		this.day = day;
	}
/*
	setDay - Set the day
	Parameters:
		day - The day to set
*/
	public void setDay(int day) {
		// Both overloads store text, which doStartTag parses. The same holds for month, year,
		// hours, minutes and seconds.
		this.day = Integer.toString(day);
	}
/*
	getDay - Get the day
	Returns: The day
*/
	public String getDay() {
		return day;
	}
/*
	setMonth - Set the month
	Parameters:
		month - The month to set
*/
	public void setMonth(int month) {
		this.month = Integer.toString(month);
	}
/*
	setMonth - Set the month
	Parameters:
		month - The month to set
*/
	public void setMonth(String month) {
		this.month = month;
	}
/*
	getMonth - Get the month
	Returns: The month
*/
	public String getMonth() {
		return month;
	}
/*
	setYear - Set the year
	Parameters:
		year - The year to set
*/
	public void setYear(int year) {
		this.year = Integer.toString(year);
	}
/*
	setYear - Set the year
	Parameters:
		year - The year to set
*/
	public void setYear(String year) {
		this.year = year;
	}
/*
	getYear - Get the year
	Returns: The year
*/
	public String getYear() {
		return year;
	}
/*
	setHours - Set the hours
	Parameters:
		hours - the hours to set
*/
	public void setHours(int hours) {
		this.hours = Integer.toString(hours);
	}
/*
	setHours - Set the hours
	Parameters:
		hours - The hours to set
*/
	public void setHours(String hours) {
		this.hours = hours;
	}
/*
	getHours - Get the hours
	Returns: The hours
*/
	public String getHours() {
		return hours;
	}
/*
	setMinutes - set the minutes
	Parameters:
		minutes - The minutes to set
*/
	public void setMinutes(int minutes) {
		this.minutes = Integer.toString(minutes);
	}
/*
	setMinutes - Set the minutes
	Parameters:
		minutes - The minutes to set
*/
	public void setMinutes(String minutes) {
		this.minutes = minutes;
	}
/*
	getMinutes - Get the minutes
	Returns: The minutes
*/
	public String getMinutes() {
		return minutes;
	}
/*
	setSeconds - Set the seconds
	Parameters:
		seconds - The seconds to set
*/
	public void setSeconds(int seconds) {
		this.seconds = Integer.toString(seconds);
	}
/*
	setSeconds - Set the seconds
	Parameters:
		seconds - The seconds to set
*/
	public void setSeconds(String seconds) {
		this.seconds = seconds;
	}
/*
	getSeconds - Get the seconds
	Returns: The seconds
*/
	public String getSeconds() {
		return seconds;
	}
}
