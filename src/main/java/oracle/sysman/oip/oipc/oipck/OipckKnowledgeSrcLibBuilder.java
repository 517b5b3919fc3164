/*
 * Reads a collection of XML files that list knowledge sources and splits the sources into a
 * regular library and a reference library. The caller gets a builder from getLibraryBuilder, calls
 * build(), then reads both libraries from the getters. build() parses each file, collects every
 * SOURCE entry from all files into one list, and only after all files succeed passes that list to
 * buildLibraries. A source whose ref attribute is true goes to the reference library, and any
 * other source goes to the regular one.
 */
package oracle.sysman.oip.oipc.oipck;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oix.oixd.OixdDOMReader;
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 *  The OIP knowledge source library builder builds knowledge source library.
 *
 */
public class OipckKnowledgeSrcLibBuilder
{

  /**
   *  Accepts a collection of complete file names.
   * @param oFileNames
   */
  protected OipckKnowledgeSrcLibBuilder(Collection oFileNames)
  {
    // Only stores the file names; nothing is parsed until build() runs.
    m_oFileNames = oFileNames;
  }


  /**
   *  Gets a builder.
   * Accepts a collection of complete file names.
   * @param oFileNames
   * @return  the builder 
   */
  public static OipckKnowledgeSrcLibBuilder getLibraryBuilder(Collection oFileNames)
  {
     return new OipckKnowledgeSrcLibBuilder(oFileNames);
  }


  /**
   * @throws  IOException 
   * @throws  SAXException 
   * @throws  ParserConfigurationException 
   * @throws  OixdInvalidDocumentException 
   */
  public void build()
       throws
          IOException,
          SAXException,
          ParserConfigurationException,
          OixdInvalidDocumentException
  {
     // Collects source info from every file in the collection's iteration order before any library
     // is built.
     List oKnowledgeSourceInfoList = new ArrayList();
     Document oDoc;
     String sFileName;
     List oFileInfoList;
     Iterator oFileNames = m_oFileNames.iterator();
     for(; oFileNames.hasNext();)
      {
        sFileName = (String)oFileNames.next();
        oDoc = OixdDOMReader.getDocument(sFileName);
        // A null document makes the private build return null, so that file adds nothing and
        // raises no error.
        oFileInfoList = build(oDoc, sFileName);
        // No list is returned when the document could not be read
        if(oFileInfoList != null)
        {
          oKnowledgeSourceInfoList.addAll( oFileInfoList );
        }
     }
    // Runs only when every file was read without an exception. If any file throws, both libraries
    // keep their earlier values, which are null on a new builder.
    buildLibraries(oKnowledgeSourceInfoList);
  }


  /**
   *  Builds the knowledge source info list
   * @param oDoc  The DOM document
   * @param sFileName
   * @return  knowledge source info list
   * @throws  OixdInvalidDocumentException 
   */
  private List build(Document oDoc, String sFileName)
       throws OixdInvalidDocumentException
  {
    List oKnowledgeSourceInfoList = null;
    if(oDoc != null)
    {
      Element root = oDoc.getDocumentElement();
      // The root tag is compared ignoring case. A wrong root throws before any list is made for
      // this file.
      if(!root.getTagName().equalsIgnoreCase(S_SRC_LIST))
      {
        String[] args = new String[1];
        args[0] = sFileName;
        throw new OixdInvalidDocumentException("OUI-12011", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipck.resources.OipckRuntimeRes", "OUI-12011", args));
      }
      oKnowledgeSourceInfoList = new ArrayList();
      NodeList oKnowledgeSrcNodes = root.getChildNodes();
      if(oKnowledgeSrcNodes == null)
      {
        // A root with no children gives an empty list, so the file counts as read but adds no
        // sources.
        return oKnowledgeSourceInfoList;
      }
      int nKnowledgeSrcs = oKnowledgeSrcNodes.getLength();
      Node oKnowledgeSrcNode;
      NamedNodeMap oKnowledgeSrcAttribs;
      OipckKnowledgeSourceInfo oKnowledgeSrc = null;
      Node oAttrib = null;
      String sName = null;
      for(int i = 0; i < nKnowledgeSrcs; i++)
      {
        oKnowledgeSrcNode = oKnowledgeSrcNodes.item(i);
        // Only SOURCE elements directly under the root are read. Other nodes are skipped, and the
        // element name is matched ignoring case.
        if(oKnowledgeSrcNode.getNodeType() == Node.ELEMENT_NODE
           && oKnowledgeSrcNode.getNodeName().equalsIgnoreCase(S_SOURCE))
        {
          // Get knowledge source attributes
          oKnowledgeSrcAttribs = oKnowledgeSrcNode.getAttributes();
          if(oKnowledgeSrcAttribs == null)
          {
            String[] args = new String[1];
            args[0] = sFileName;
            throw new OixdInvalidDocumentException("OUI-12012", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipck.resources.OipckRuntimeRes", "OUI-12012", args));
          }
          // Each source needs name and builder. An error for a missing builder also carries the
          // source name.
          oKnowledgeSrc = new OipckKnowledgeSourceInfo();
          // Get the name
          oAttrib = oKnowledgeSrcAttribs.getNamedItem(S_SOURCE_NAME);
          if(oAttrib == null)
          {
            String[] args = new String[1];
            args[0] = sFileName;
            throw new OixdInvalidDocumentException("OUI-12013", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipck.resources.OipckRuntimeRes", "OUI-12013", args));
          }
          sName = oAttrib.getNodeValue();
          oKnowledgeSrc.setName(sName);
          // Get Source Builder
          oAttrib = oKnowledgeSrcAttribs.getNamedItem(S_SOURCE_BUILDER);
          if(oAttrib == null)
          {
            String[] args = new String[2];
            args[0] = sFileName;
            args[1] = sName;
            throw new OixdInvalidDocumentException("OUI-12014", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipck.resources.OipckRuntimeRes", "OUI-12014", args));
          }
          oKnowledgeSrc.setBuilder(oAttrib.getNodeValue());
          boolean bRef = false;
          // Is the source a reference source
          oAttrib = oKnowledgeSrcAttribs.getNamedItem(S_SOURCE_ISREF);
          if(oAttrib != null)
          {
             String sRef = oAttrib.getNodeValue();
             // Boolean.valueOf yields true only for the text true in any case. For example,
             // ref="TRUE" marks a reference source, while ref="yes", ref="1" or no ref attribute
             // at all leaves bRef false.
             bRef = Boolean.valueOf(sRef).booleanValue();
          }
          oKnowledgeSrc.setReferenceSource(bRef);
          // Get Source Writer

         if( bRef == false) {
           oAttrib = oKnowledgeSrcAttribs.getNamedItem(S_SOURCE_WRITER);
           if(oAttrib != null)
           {
             oKnowledgeSrc.setWriter(oAttrib.getNodeValue());
           }
         }
         oKnowledgeSourceInfoList.add(oKnowledgeSrc);
        }
      }
    }
   return oKnowledgeSourceInfoList;
 }

  /**
   *  Builds the library
   * @param oKnowledgeSrcInfoLst list of All Knowledge source info
   */
  private void buildLibraries(List oKnowledgeSrcInfoLst)
  {
    // Both libraries are created and stored before the loop, so a later call to build() replaces
    // the previous pair.
    if(oKnowledgeSrcInfoLst != null)
    {
      OipckKnowledgeSourceLibrary oKnowledgeSourceLibrary = new OipckKnowledgeSourceLibrary();
      OipckRefKnowledgeSourceLibrary oRefKnowledgeSourceLibrary = new OipckRefKnowledgeSourceLibrary();
      m_oKnowledgeSourceLibrary = oKnowledgeSourceLibrary;
      m_oRefKnowledgeSourceLibrary = oRefKnowledgeSourceLibrary;
      int nCount = oKnowledgeSrcInfoLst.size();
      OipckKnowledgeSourceInfo ksi = null;
      for(int i = 0; i < nCount; i++)
      {
         ksi = (OipckKnowledgeSourceInfo)oKnowledgeSrcInfoLst.get(i);
         // Each source goes into exactly one library, chosen by the ref flag set while parsing,
         // and the list order is kept.
         if (ksi.isReferenceSource())
            oRefKnowledgeSourceLibrary.addKnowledgeSourceInfo(ksi);
         else
           oKnowledgeSourceLibrary.addKnowledgeSourceInfo(ksi);
      }
    }

  }


  /**
   *  Gets the Knowledgesource library
   * @return knowledge source library
   */
  public OipckIKnowledgeSourceLibrary getKnowledgeSourceLibrary()
  {
    // Returns null until build() has finished without an exception.
    return m_oKnowledgeSourceLibrary;
  }


  /**
   *  Gets the Reference knowledge source library
   * @return reference knowledge source library
   */
  public OipckIRefKnowledgeSourceLibrary getRefKnowledgeSourceLibrary()
  {
    // Returns null until build() has finished. The library holds only the sources whose ref
    // attribute was true.
    return m_oRefKnowledgeSourceLibrary;
  }

  // Source list Element name
  private static final String S_SRC_LIST = "SOURCE_LIST";
  // Source Element name
  private static final String S_SOURCE = "SOURCE";
  // Source Name attribute
  private static final String S_SOURCE_NAME = "name";
  // Source builder attribute
  private static final String S_SOURCE_BUILDER = "builder";
  // Source writer attribute
  private static final String S_SOURCE_WRITER = "writer";
  // Source is a reference object
  private static final String S_SOURCE_ISREF = "ref";
  // Knowledge source library
  private OipckIKnowledgeSourceLibrary m_oKnowledgeSourceLibrary = null;
  // Reference Source library
  private OipckIRefKnowledgeSourceLibrary m_oRefKnowledgeSourceLibrary = null;
  // The files the library is built with
  private Collection m_oFileNames = null;
} /* End of the OipckKnowledgeSrcLibBuilder */
