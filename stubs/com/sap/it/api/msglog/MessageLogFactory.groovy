/*
 * Stand-in for the integration platform's script API: hands out the one message log it is given.
 */
package com.sap.it.api.msglog

class MessageLogFactory {

	MessageLog messageLog

	MessageLog getMessageLog(iMsg) { messageLog }
}
