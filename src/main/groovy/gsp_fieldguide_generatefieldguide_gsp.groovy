/*
 * Renders a field guide HTML page from a model value named data, with the head and body captured
 * for a Sitemesh layout. The head adds the stylesheet and icon links. The body prints a header
 * image, data.link and data.title, then walks data.families twice. The first pass prints each
 * taxon with its image and a link made from the configured biocache service URL and the taxon
 * guid. The second pass prints source, creator and rights credits for the same taxa in the same
 * order.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

public class gsp_fieldguide_generatefieldguide_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/generate/fieldguide.gsp" }
public Object run() {
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
createTagBody(1, {->
printHtmlPart(1)
createTagBody(2, {->
createClosureForHtmlPart(2, 3)
invokeTag('captureTitle','sitemesh',(5),[:],(3))
})
invokeTag('wrapTitleTag','sitemesh',(5),[:],(2))
printHtmlPart(3)
expressionOut.print(resource(dir:'css',file:'fieldguide.css'))
printHtmlPart(4)
expressionOut.print(resource(file:'favicon.ico'))
printHtmlPart(5)
})
invokeTag('captureHead','sitemesh',(8),[:],(1))
printHtmlPart(6)
createTagBody(1, {->
printHtmlPart(7)
expressionOut.print(resource(dir:'images', file:'fieldguide-header.jpg'))
printHtmlPart(8)
expressionOut.print(data.link)
printHtmlPart(9)
expressionOut.print(data.title)
printHtmlPart(10)
// families maps a family name to common names, and each common name maps to a list of taxa.
for( family in data.families ) {
printHtmlPart(11)
int i = 0
for( commonName in family.value ) {
printHtmlPart(12)
int j = 0
for( taxon in commonName.value ) {
printHtmlPart(13)
// i only advances after a whole common-name group, so the family name prints before every taxon of
// the family's first common name.
if(i==0) {
printHtmlPart(14)
expressionOut.print(family.key)
printHtmlPart(15)
}
printHtmlPart(16)
// j resets for each common name, so a name with taxa A and B prints only before A.
if(j==0) {
printHtmlPart(17)
expressionOut.print(commonName.key)
printHtmlPart(18)
}
printHtmlPart(19)
expressionOut.print(taxon.scientificName)
printHtmlPart(20)
if(taxon.imageURL!=null) {
printHtmlPart(21)
// Every "raw" in the URL is replaced, so ".../raw.jpg" becomes ".../smallRaw.jpg".
expressionOut.print(taxon.imageURL.replace("raw","smallRaw"))
printHtmlPart(22)
}
printHtmlPart(23)
expressionOut.print(grailsApplication.config.service.biocache.ws.url)
printHtmlPart(24)
expressionOut.print(taxon.guid)
printHtmlPart(25)
j++
}
printHtmlPart(26)
i++
}
printHtmlPart(1)
}
printHtmlPart(27)
for( family in data.families ) {
printHtmlPart(26)
for( commonName in family.value ) {
printHtmlPart(12)
for( taxon in commonName.value ) {
printHtmlPart(28)
expressionOut.print(taxon.scientificName)
printHtmlPart(20)
// Groovy truth skips this credit when the name is null or empty.
if(taxon.taxonInfosourceName) {
printHtmlPart(29)
expressionOut.print(taxon.taxonInfosourceURL)
printHtmlPart(30)
expressionOut.print(taxon.taxonInfosourceName)
printHtmlPart(31)
}
printHtmlPart(16)
if(taxon.imageInfosourceName) {
printHtmlPart(32)
expressionOut.print(taxon.imageInfosourceURL)
printHtmlPart(30)
expressionOut.print(taxon.imageInfosourceName)
printHtmlPart(31)
}
printHtmlPart(16)
if(taxon.imageCreator) {
printHtmlPart(33)
expressionOut.print(taxon.imageisPartOf)
printHtmlPart(30)
expressionOut.print(taxon.imageCreator)
printHtmlPart(31)
}
printHtmlPart(16)
if(taxon.imageRights) {
printHtmlPart(34)
expressionOut.print(taxon.imageRights)
printHtmlPart(35)
}
printHtmlPart(36)
}
printHtmlPart(26)
}
printHtmlPart(1)
}
printHtmlPart(6)
})
invokeTag('captureBody','sitemesh',(58),[:],(1))
printHtmlPart(37)
}
public static final Map JSP_TAGS = new HashMap()
protected void init() {
this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
public static final long LAST_MODIFIED = 1415073663000L
/**
 * Expression output is HTML-encoded.
 */
public static final String EXPRESSION_CODEC = 'html'
public static final String STATIC_CODEC = 'none'
public static final String OUT_CODEC = 'html'
public static final String TAGLIB_CODEC = 'none'
}
