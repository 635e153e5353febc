/*
 * Runs the example script on example/body.xml with sample headers and properties, every output
 * flag on.
 */
import com.lorrino.customdev.util.RunTest

// Set before the run because the value-mapping store reads this property each time it is asked.
System.setProperty('valueMappings', 'example/valueMappings.txt')
new RunTest().run('example/body.xml', 'target/example-out.xml', 'example/script.groovy',
	[name: 'World', lang: 'en'], [flow: 'Demo', mode: 'local'], true, true,
	true, true, true, true, true)
