/*
 * Tests the knowledge source library builder on small XML files written to a temporary folder.
 */
package oracle.sysman.oip.oipc.oipck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Iterator;

import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 *  Tests OipckKnowledgeSrcLibBuilder.
 *
 */
public class OipckKnowledgeSrcLibBuilderTest
{
  /**
   *  Sources from all files reach their library in order.
   */
  @Test
  public void testBuild() throws Exception
  {
    OipckKnowledgeSrcLibBuilder oBuilder = build(
        write("<SOURCE_LIST><SOURCE name=\"a\" builder=\"B\" writer=\"W\"/><SOURCE name=\"r\" builder=\"R\" ref=\"true\"/></SOURCE_LIST>"),
        write("<SOURCE_LIST><SOURCE name=\"b\" builder=\"C\"/></SOURCE_LIST>"));
    assertEquals("a B W, b C null", describe(oBuilder.getKnowledgeSourceLibrary()));
    assertEquals("r R null", describe(oBuilder.getRefKnowledgeSourceLibrary()));
  }


  /**
   *  Only the text true in any case marks a reference source, which keeps no writer.
   */
  @Test
  public void testReferenceSources() throws Exception
  {
    OipckKnowledgeSrcLibBuilder oBuilder = build(write("<SOURCE_LIST>"
        + "<SOURCE name=\"t\" builder=\"B\" writer=\"W\" ref=\"TRUE\"/><SOURCE name=\"y\" builder=\"B\" writer=\"W\" ref=\"yes\"/>"
        + "<SOURCE name=\"o\" builder=\"B\" writer=\"W\" ref=\"1\"/></SOURCE_LIST>"));
    assertEquals("y B W, o B W", describe(oBuilder.getKnowledgeSourceLibrary()));
    assertEquals("t B null", describe(oBuilder.getRefKnowledgeSourceLibrary()));
  }


  /**
   *  Element names match ignoring case, only direct children are read, and a missing file is
   *  skipped.
   */
  @Test
  public void testNamesIgnoreCaseAndOnlyDirectChildren() throws Exception
  {
    OipckKnowledgeSrcLibBuilder oBuilder = build(m_oTemp.getRoot() + "/none.xml",
        write("<source_list><Source name=\"a\" builder=\"B\"/><x><SOURCE name=\"b\" builder=\"B\"/></x></source_list>"));
    assertEquals("a B null", describe(oBuilder.getKnowledgeSourceLibrary()));
    assertEquals("", describe(oBuilder.getRefKnowledgeSourceLibrary()));
  }


  /**
   *  A wrong root or a missing attribute throws with its id and a message naming the file; the
   *  libraries stay null even when earlier files were read.
   */
  @Test
  public void testInvalidDocuments() throws Exception
  {
    String sGood = write("<SOURCE_LIST><SOURCE name=\"a\" builder=\"B\"/></SOURCE_LIST>");
    String[][] aCases = {
      {"<LIST/>", "OUI-12011", "SOURCE_LIST"},
      {"<SOURCE_LIST><SOURCE builder=\"B\"/></SOURCE_LIST>", "OUI-12013", "name"},
      {"<SOURCE_LIST><SOURCE name=\"a\"/></SOURCE_LIST>", "OUI-12014", "source a "},
    };
    for(int i = 0; i < aCases.length; i++)
    {
      String sFile = write(aCases[i][0]);
      OipckKnowledgeSrcLibBuilder oBuilder =
          OipckKnowledgeSrcLibBuilder.getLibraryBuilder(Arrays.asList(sGood, sFile));
      try
      {
        oBuilder.build();
        fail(aCases[i][1]);
      }
      catch(OixdInvalidDocumentException e)
      {
        assertEquals(aCases[i][1], e.getId());
        assertTrue(e.getMessage(), e.getMessage().contains(aCases[i][2]));
        assertTrue(e.getMessage(), e.getMessage().contains(sFile));
        assertNull(oBuilder.getKnowledgeSourceLibrary());
        assertNull(oBuilder.getRefKnowledgeSourceLibrary());
      }
    }
  }


  /**
   *  Builds the libraries from the named files.
   */
  private OipckKnowledgeSrcLibBuilder build(String... aFileNames) throws Exception
  {
    OipckKnowledgeSrcLibBuilder oBuilder =
        OipckKnowledgeSrcLibBuilder.getLibraryBuilder(Arrays.asList(aFileNames));
    oBuilder.build();
    return oBuilder;
  }


  /**
   *  Describes each source as its name, builder and writer.
   */
  private String describe(OipckIKnowledgeSourceLibrary oLibrary)
  {
    StringBuilder oText = new StringBuilder();
    for(Iterator oSources = oLibrary.getKnowledgeSources().iterator(); oSources.hasNext(); )
    {
      OipckKnowledgeSourceInfo oSource = (OipckKnowledgeSourceInfo)oSources.next();
      oText.append(", " + oSource.getName() + " " + oSource.getBuilder() + " " + oSource.getWriter());
    }
    return oText.length() > 0 ? oText.substring(2) : "";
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
} /* End of public class OipckKnowledgeSrcLibBuilderTest */
