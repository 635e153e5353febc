/*
 * Wraps the trimmed body in a greeting element addressed to the name header, logging the name and
 * the original body first.
 */
import com.sap.gateway.ip.core.customdev.util.Message

def Message processData(Message message) {
	def body = message.getBody(String)
	def name = message.getHeaders().get('name')
	def messageLog = messageLogFactory.getMessageLog(message)
	messageLog.addCustomHeaderProperty('name', name)
	messageLog.addAttachmentAsString('input', body, 'text/xml')
	// With no name header, Groovy interpolates null, so the attribute reads to="null".
	message.setBody("<greeting to=\"$name\">${body.trim()}</greeting>")
	return message
}
