/*
 * Renders the example field guide once, parses the captured HTML and checks its structure. The
 * static fields are set in order when the class loads: first the page string, then the parsed
 * tree, then the taxon and credit divs. Each test reads these shared results and asserts one rule
 * of the page.
 */
import org.junit.Test

class FieldGuidePageTest {
    static final String page = render()
    /**
     * The parser does not validate, ignores namespaces and accepts a DOCTYPE declaration in the
     * rendered page.
     */
    static final html = new XmlSlurper(false, false, true).parseText(page)
    static final taxa = html.body.div.findAll { it.@class == 'taxon' }
    static final credits = html.body.div.findAll { it.@class == 'credit' }

    // Renders example/fieldguide.json as the start does, capturing standard output.
    static String render() {
        def buffer = new ByteArrayOutputStream(), stdout = System.out
        // The autoflush stream encodes output as UTF-8, matching how the buffer is decoded on the
        // return line.
        System.setOut(new PrintStream(buffer, true, 'UTF-8'))
        // Restoring standard output in the finally block means a failed render cannot leave later
        // output captured in the buffer.
        try { FieldGuide.main('example/fieldguide.json') } finally { System.setOut(stdout) }
        buffer.toString('UTF-8')
    }

    @Test void rendersTheWholePage() {
        assert html.head.title.text() == 'Field guide'
        assert html.head.link*.@href*.text() == ['css/fieldguide.css', 'favicon.ico']
        assert html.body.h1.a.text() == 'Frogs & <Toads>'
        assert html.body.h2.text() == 'Credits'
        assert taxa.size() == 4 && credits.size() == 4
    }

    @Test void familyNamePrintsBeforeEachTaxonOfItsFirstCommonNameOnly() {
        // An empty string marks a taxon div that has no heading of that kind.
        assert taxa*.h2*.text() == ['Hylidae', 'Hylidae', '', 'Myobatrachidae']
    }

    @Test void commonNamePrintsBeforeItsFirstTaxonOnly() {
        assert taxa*.h3*.text() == ['Green Tree Frog', '', "Peron's Tree Frog", 'Brown Froglet']
    }

    @Test void imageIsTheSmallRawOneAndMissingWithoutImageURL() {
        assert taxa.collect { it.img.@src.text() } == ['https://example.org/smallRaw/1/smallRaw.jpg', '', '', '']
    }

    @Test void linkJoinsTheConfiguredBiocacheURLAndGuid() {
        assert taxa*.a*.@href*.text() == (1..4).collect { "http://localhost:8080/biocache/lsid:$it" }
    }

    @Test void creditsKeepTheTaxaOrderAndSkipEmptyOnes() {
        assert credits*.p*.i*.text() == taxa*.p*.i*.text()
        assert credits.collect { it.p.size() } == [5, 2, 1, 1]
        assert credits[0].p.a*.@href*.text() == ['https://example.org/atlas', 'https://example.org/photos', 'https://example.org/smith']
        assert credits[1].p[1].text() == 'Rights: CC0'
    }

    @Test void valuesAreHtmlEncoded() {
        assert page.contains('<a href="https://example.org/guide?q=frogs&amp;rows=4">Frogs &amp; &lt;Toads&gt;</a>')
    }
}
