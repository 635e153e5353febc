/*
 * Stand-in for the integration platform's script API: a message over a Camel exchange.
 */
package com.sap.gateway.ip.core.customdev.util

import org.apache.camel.Exchange

class Message {

	Exchange exchange

	Message(Exchange iExchange) {
		exchange = iExchange
	}

	def getBody() { exchange.getIn().getBody() }

	def getBody(Class iType) { exchange.getIn().getBody(iType) }

	void setBody(iBody) { exchange.getIn().setBody(iBody) }

	Map getHeaders() { exchange.getIn().getHeaders() }

	void setHeaders(Map iaHeaders) { exchange.getIn().setHeaders(iaHeaders) }

	Map getProperties() { exchange.getProperties() }

	void setProperties(Map iaProperties) { exchange.setProperties(iaProperties) }
}
