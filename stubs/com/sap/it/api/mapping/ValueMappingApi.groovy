/*
 * Stand-in for the integration platform's value-mapping store: one group a line of the plain text
 * file that the system property valueMappings names.
 */
package com.sap.it.api.mapping

class ValueMappingApi {

	static final ValueMappingApi INSTANCE = new ValueMappingApi()

	static ValueMappingApi getInstance() { INSTANCE }

	List getMappedValues() {
		def vFile = System.getProperty('valueMappings')
		vFile ? new File(vFile).readLines().findAll { it.trim() } : []
	}
}
