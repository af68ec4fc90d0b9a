/*
 * Stand-in for Grails' page base class, with only what the precompiled page calls: the model and
 * the writer come from the binding, the sitemesh tags write <head>, <title> and <body> around their
 * bodies, and the static HTML parts are read from the resource named after the page class.
 */
package org.codehaus.groovy.grails.web.pages

import groovy.xml.XmlUtil

abstract class GroovyPage extends Script {
    protected Map jspTags
    private Map<Integer, Closure> tagBodies = [:]
    @Lazy private String[] htmlParts = getClass().getResource(getClass().name + '.txt').getText('UTF-8').split('\\|')
    @Lazy Map grailsApplication = [config: new ConfigSlurper().parse(GroovyPage.getResource('/Config.groovy'))]

    Writer getOut() { binding.out }

    Writer getExpressionOut() {
        new FilterWriter(getOut()) {
            void print(Object value) { if (value != null) write(XmlUtil.escapeXml(value.toString())) }
        }
    }

    void registerSitemeshPreprocessMode() {}

    void printHtmlPart(int index) { getOut().write(htmlParts[index]) }

    void createTagBody(int bodyIndex, Closure body) { tagBodies[bodyIndex] = body }

    void createClosureForHtmlPart(int part, int bodyIndex) { tagBodies[bodyIndex] = { printHtmlPart(part) } }

    void invokeTag(String name, String namespace, int line, Map attrs, int bodyIndex) {
        String element = [captureHead: 'head', captureTitle: 'title', captureBody: 'body'][name]
        if (element) getOut().write("<$element>")
        tagBodies[bodyIndex]()
        if (element) getOut().write("</$element>")
    }

    String resource(Map attrs) { [attrs.dir, attrs.file].findAll().join('/') }
}
