/*
 * Stand-in for the integration platform's script API: keeps what a script records in its log.
 */
package com.sap.it.api.msglog

class MessageLog {

	Map customHeaderProperties = [:]
	Map attachments = [:]

	void addCustomHeaderProperty(iName, iValue) { customHeaderProperties[iName] = iValue }

	void addAttachmentAsString(iName, iText, iMediaType) { attachments[iName] = iText }
}
