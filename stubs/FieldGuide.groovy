/* The start, a stand-in for the Grails host: renders the field guide page for the JSON model named on the command line to standard output. */
import groovy.json.JsonSlurper

Writer out = System.out.newWriter('UTF-8')
def page = new gsp_fieldguide_generatefieldguide_gsp(binding: new Binding(data: new JsonSlurper().parse(new File(args[0]), 'UTF-8'), out: out))
page.init()
page.run()
out.flush()
