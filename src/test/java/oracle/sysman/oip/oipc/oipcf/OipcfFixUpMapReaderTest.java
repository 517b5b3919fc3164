/*
 * Tests the fix up map reader on small XML files written to a temporary folder.
 */
package oracle.sysman.oip.oipc.oipcf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.SAXException;

/**
 *  Tests OipcfFixUpMapReader.
 *
 */
public class OipcfFixUpMapReaderTest
{
  /**
   *  Sets and rules are read in file order, each rule with its method.
   */
  @Test
  public void testBuild() throws Exception
  {
    String sFile = write("<FIXUPMAP><FIXUPRULESET name=\"B\" class=\"C\"><FIXUP name=\"s\" method=\"n\"/>"
                         + "<FIXUP name=\"r\" method=\"m\"/></FIXUPRULESET>"
                         + "<FIXUPRULESET name=\"A\" class=\"D\"/></FIXUPMAP>");
    assertEquals("B C [s n, r m] A D []", describe(build(sFile)));
  }


  /**
   *  Element names match ignoring case, and only direct children are read.
   */
  @Test
  public void testNamesIgnoreCaseAndOnlyDirectChildren() throws Exception
  {
    String sFile = write("<fixupmap><FixUpRuleSet name=\"A\" class=\"C\"><fixup name=\"r\" method=\"m\"/>"
                         + "<x><FIXUP name=\"s\" method=\"n\"/></x></FixUpRuleSet>"
                         + "<x><FIXUPRULESET name=\"B\" class=\"D\"/></x></fixupmap>");
    assertEquals("A C [r m]", describe(build(sFile)));
  }


  /**
   *  A missing file is skipped; a malformed file throws SAXException.
   */
  @Test
  public void testMissingAndMalformedFiles() throws Exception
  {
    String sFile = write("<FIXUPMAP><FIXUPRULESET name=\"A\" class=\"C\"/></FIXUPMAP>");
    assertEquals("A C []", describe(build(m_oTemp.getRoot() + "/none.xml", sFile)));
    try
    {
      build(write("<FIXUPMAP>"));
      fail();
    }
    catch(SAXException e)
    {
    }
  }


  /**
   *  A wrong root or a missing attribute throws with its id and a message naming the file.
   */
  @Test
  public void testInvalidDocuments() throws Exception
  {
    String[][] aCases = {
      {"<MAP/>", "OUI-65011", "FIXUPMAP"},
      {"<FIXUPMAP><FIXUPRULESET class=\"C\"/></FIXUPMAP>", "OUI-65014", "name"},
      {"<FIXUPMAP><FIXUPRULESET name=\"A\"/></FIXUPMAP>", "OUI-65015", "rule set A "},
      {"<FIXUPMAP><FIXUPRULESET name=\"A\" class=\"C\"><FIXUP method=\"m\"/></FIXUPRULESET></FIXUPMAP>",
       "OUI-65016", "rule set A "},
      {"<FIXUPMAP><FIXUPRULESET name=\"A\" class=\"C\"><FIXUP name=\"r\"/></FIXUPRULESET></FIXUPMAP>",
       "OUI-65017", "rule r of the rule set A "},
    };
    for(int i = 0; i < aCases.length; i++)
    {
      String sFile = write(aCases[i][0]);
      try
      {
        build(sFile);
        fail(aCases[i][1]);
      }
      catch(OixdInvalidDocumentException e)
      {
        assertEquals(aCases[i][1], e.getId());
        assertTrue(e.getMessage(), e.getMessage().contains(aCases[i][2]));
        assertTrue(e.getMessage(), e.getMessage().contains(sFile));
      }
    }
  }


  /**
   *  A build that fails part way keeps the sets of the files before.
   */
  @Test
  public void testFailedBuildKeepsEarlierSets() throws Exception
  {
    OipcfFixUpMapReader oReader = OipcfFixUpMapReader.getReader(Arrays.asList(
        write("<FIXUPMAP><FIXUPRULESET name=\"A\" class=\"C\"/></FIXUPMAP>"), write("<MAP/>")));
    try
    {
      oReader.build();
      fail();
    }
    catch(OixdInvalidDocumentException e)
    {
      assertEquals("A C []", describe(oReader.getFixUpMap()));
    }
  }


  /**
   *  Builds a map from the named files.
   */
  private OipcfFixUpMap build(String... aFileNames) throws Exception
  {
    OipcfFixUpMapReader oReader = OipcfFixUpMapReader.getReader(Arrays.asList(aFileNames));
    oReader.build();
    return oReader.getFixUpMap();
  }


  /**
   *  Describes each set as its name, class and rules.
   */
  private String describe(OipcfFixUpMap oMap)
  {
    StringBuilder oText = new StringBuilder();
    for(Iterator oSets = oMap.getFixUpRuleSets().iterator(); oSets.hasNext(); )
    {
      OipcfFixUpRuleSet oSet = (OipcfFixUpRuleSet)oSets.next();
      List oRules = oSet.getFixUpRules();
      oText.append(" " + oSet.getName() + " " + oSet.getClassName() + " [");
      for(int i = 0; i < oRules.size(); i++)
      {
        OipcfFixUpRule oRule = (OipcfFixUpRule)oRules.get(i);
        oText.append((i > 0 ? ", " : "") + oRule.getName() + " " + oRule.getMethod());
      }
      oText.append("]");
    }
    return oText.toString().trim();
  }


  /**
   *  Writes the XML to a new file and returns its name.
   */
  private String write(String sXml) throws Exception
  {
    File oFile = m_oTemp.newFile();
    Files.writeString(oFile.toPath(), sXml);
    return oFile.getPath();
  }

  // The folder for the test files
  @Rule
  public TemporaryFolder m_oTemp = new TemporaryFolder();
} /* End of public class OipcfFixUpMapReaderTest */
