/*
 * Tests RunTest end to end. Each case writes a script and the body 'abc' to a temporary folder,
 * captures what RunTest prints, and checks the returned body, the saved target file and which
 * printed sections appear.
 */
package com.lorrino.customdev.util

import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class RunTestTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder()

	//Runs iScript on the body 'abc' and returns the returned body and the printed output
	def run(String iScript, Map iaHeaders = [:], Map iaProperties = [:], iBody = true, iSaveBody = false, iValueMappings = false) {
		// nanoTime keeps the names distinct when one test calls run twice, since newFile fails on
		// a name that already exists.
		def vScript = tmp.newFile('s' + System.nanoTime() + '.groovy')
		vScript.text = iScript
		def vBody = tmp.newFile('b' + System.nanoTime())
		vBody.text = 'abc'
		def vOut = new ByteArrayOutputStream()
		def vOld = System.out
		// Autoflush makes all printed output reach vOut before it is read.
		System.out = new PrintStream(vOut, true)
		try {
			def vResult = new RunTest().run(vBody.path, new File(tmp.root, 'target.txt').path, vScript.path, iaHeaders, iaProperties, iBody, iSaveBody,
					false, false, false, false, iValueMappings)
			return [vResult, vOut.toString()]
		} finally {
			// Restored in finally so a failing run leaves later tests printing to the console.
			System.out = vOld
		}
	}

	/**
	 * Returns the message unchanged, so only the flags decide the output.
	 */
	static final String SAME = 'def processData(m) { m }'

	@Test
	void returnsChangedBodyAndSavesItOnlyWhenAsked() {
		def vTarget = new File(tmp.root, 'target.txt')
		// 'abc' uppercased plus header h '!' gives 'ABC!'; saving is off, so no target file.
		def (vResult) = run('def processData(m) { m.setBody(m.getBody(String).toUpperCase() + m.getHeaders().h); m }', [h: '!'])
		assert vResult == 'ABC!'
		assert !vTarget.exists()
		run(SAME, [:], [:], true, true)
		assert vTarget.text == 'abc'
	}

	@Test
	void printsBodyOnlyWhenAsked() {
		def vOut = run(SAME)[1]
		assert vOut.contains('Body:') && vOut.contains('abc')
		// Turning the body flag off drops the Body section.
		assert !run(SAME, [:], [:], false)[1].contains('Body:')
	}

	@Test
	void printsHeadersAndPropertiesOnlyWhenPresent() {
		def vOut = run(SAME, [h: 'x'], [p: 'y'])[1]
		assert vOut.contains('Headers:') && vOut.contains('  h = x')
		assert vOut.contains('Properties:') && vOut.contains('  p = y')
		vOut = run(SAME)[1]
		assert !vOut.contains('Headers:') && !vOut.contains('Properties:')
	}

	@Test
	void printsWhatTheScriptLogsOnlyWhenLogged() {
		def vOut = run('''def processData(m) {
			def log = messageLogFactory.getMessageLog(m)
			log.addCustomHeaderProperty('c', 'v')
			log.addAttachmentAsString('a', 'text', 'text/plain')
			m }''')[1]
		// (?s) lets .* cross lines, and the pattern also requires headers before attachments.
		assert vOut =~ /(?s)Custom Log Headers:.*  c = v.*Attachments:.*  a = text/
		vOut = run(SAME)[1]
		assert !vOut.contains('Custom Log Headers:') && !vOut.contains('Attachments:')
	}

	@Test
	void printsValueMappingsOnlyWhenAsked() {
		def vFile = tmp.newFile('vm.txt')
		// Each line is one group, printed indented two spaces in file order.
		vFile.text = 'A:x:1,B:y:2\nA:x:3,B:y:4\n'
		System.setProperty('valueMappings', vFile.path)
		try {
			assert run(SAME, [:], [:], true, false, true)[1] =~ /(?s)Value Mappings:.*\n  A:x:1,B:y:2\n  A:x:3,B:y:4\n/
			assert !run(SAME)[1].contains('Value Mappings:')
		} finally {
			// Cleared so later tests find no mappings file and get an empty list.
			System.clearProperty('valueMappings')
		}
	}
}
