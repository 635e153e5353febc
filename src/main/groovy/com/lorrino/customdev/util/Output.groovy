/*
 * Prints a message's body, headers, properties, message-log custom headers and attachments, and
 * optionally value mappings, to the console in ANSI colours. The log is read through the supplied
 * factory, so it shows what the called script recorded there. Headers, properties, custom headers
 * and attachments are printed whenever non-empty.
 */
package com.lorrino.customdev.util

import com.sap.it.api.mapping.ValueMappingApi

class Output{

	/**
	 * Created once per Output instance and used only when value mappings are requested.
	 */
	ValueMappingApi vmapi = ValueMappingApi.getInstance()

	//Generic output for the showResult Script
	public void showResult(com.sap.gateway.ip.core.customdev.util.Message iMsg, com.sap.it.api.msglog.MessageLogFactory messageLogFactory, iBody = true, iHeaders = false, iProperties = false, iCustomLogHeaders = false, iAttachments = false, iValueMappings = false) {

		def messageLog = messageLogFactory.getMessageLog(iMsg)

		//Body
		if (iBody == true) {
			// Printed only when iBody is exactly true, because the check uses == true rather than
			// Groovy truthiness.
			println Ansi.color('Body:', Ansi.BOLD)
			println("${iMsg.getBody(String)}")
		}

		//Headers
		if (iMsg.getHeaders().size() > 0) {
            println Ansi.color("\nHeaders:", Ansi.BLUE)
            iMsg.getHeaders().each { key, value -> println("  $key = $value") }
        }

		//Properties
        if (iMsg.getProperties().size() > 0) {
            println Ansi.color("\nProperties:", Ansi.YELLOW)
            iMsg.getProperties().each { key, value -> println("  $key = $value") }
        }

		//If the script contains Custom Headers, stream them to the console output as well
		if (messageLog.getCustomHeaderProperties().size() > 0) {
            println Ansi.color("\nCustom Log Headers:", Ansi.GREEN)
			messageLog.getCustomHeaderProperties().each {iName, iValue -> println("  $iName = $iValue") }
		}

		//If the script contains Attachments, stream them to the console output as well
        if (messageLog.getAttachments().size() > 0) {
            println Ansi.color("\nAttachments:", Ansi.MAGENTA)
			messageLog.getAttachments().each {iName, iValue -> println("  $iName = $iValue") }
		}

		//Value Mappings
		if (iValueMappings == true) {
			println Ansi.color("\nValue Mappings:", Ansi.ITALIC)
			// Each returned group is printed on its own indented line in its string form.
			def aValues = vmapi.getMappedValues()
			aValues.each { group ->
				println("  " + group)
			}
		}
	}
}
