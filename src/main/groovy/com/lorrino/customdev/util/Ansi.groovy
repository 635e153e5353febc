/*
 * Holds console style codes and wraps text in one of them.
 */
package com.lorrino.customdev.util

//ANSI escape codes for the console output
class Ansi {

	static final String BOLD = '\u001B[1m'
	static final String ITALIC = '\u001B[3m'
	static final String BLUE = '\u001B[34m'
	static final String YELLOW = '\u001B[33m'
	static final String GREEN = '\u001B[32m'
	static final String MAGENTA = '\u001B[35m'

	/**
	 * Appends the reset code so the style stops after iText, e.g. color('x', BOLD) gives BOLD,
	 * then x, then reset.
	 */
	static String color(iText, iCode) { "${iCode}${iText}\u001B[0m" }
}
