/*
 * Runs a Groovy script's processData on a message built from a body file and given header and
 * property maps, then prints and optionally saves the result. The script gets a message log
 * factory, and Output receives the same factory so it can show what was logged. The body is
 * returned as a string.
 */
package com.lorrino.customdev.util

import com.sap.it.api.msglog.MessageLog
import com.sap.it.api.msglog.MessageLogFactory
import org.apache.camel.CamelContext
import org.apache.camel.Exchange
import org.apache.camel.impl.DefaultCamelContext
import org.apache.camel.impl.DefaultExchange

class RunTest {
	
	public def run (iBodyFile, iTargetFile, iScriptFile, iaHeaders, iaProperties, iBody = true, iSaveBody = false,
					iHeaders = false, iProperties = false, iCustomLogHeaders = false, iAttachments = false, iValueMappings = false) {

		// fire up user script
		GroovyShell shell = new GroovyShell()
		// The script is only parsed here and is called later, once the message is ready.
		Script script = shell.parse(new File(iScriptFile))

		//Read input
		def body = new File(iBodyFile)

		// Building the message
		CamelContext context = new DefaultCamelContext()
		Exchange exchange = new DefaultExchange(context)
		exchange.getIn().setBody(body)
		com.sap.gateway.ip.core.customdev.util.Message msg = new com.sap.gateway.ip.core.customdev.util.Message(exchange)

		//Setting the body
		msg.setBody(exchange.getIn().getBody())

		//Getting the messageLog
		MessageLog messageLog = new MessageLog()
		MessageLogFactory messageLogFactory = new MessageLogFactory()
		messageLogFactory.setMessageLog(messageLog)

		// add headers and properties
		msg.setHeaders(iaHeaders)
		// Headers and properties are set before the script runs so that it can read them.
		msg.setProperties(iaProperties)

		// call script
		script.messageLogFactory = messageLogFactory
		// messageLogFactory must be assigned before processData, because the script reads it as a
		// property.
		script.processData(msg)

		// set changed data in exchange - in case script added something
		exchange.getIn().setBody(msg.getBody())

		//Output
		Output output = new Output()

		output.showResult(msg, messageLogFactory, iBody, iHeaders, iProperties, iCustomLogHeaders, iAttachments, iValueMappings)

		//Save the output to the File system
		if (iSaveBody == true) {
			def vTarget = new File(iTargetFile)
			// write replaces any existing file content with the body.
			vTarget.write( msg.getBody(String) )
		}
		//Return the message body
		return msg.getBody(String)
	}
}
