/*
 * Reads a set of XML files and builds one map of fix up rule sets, each set naming an
 * implementation class and holding rules that each name a method. The caller gets a reader from
 * getReader, calls build(), then reads the result from getFixUpMap(). build() parses each file in
 * turn and hands its DOM to the private build, which checks the root element, walks the rule set
 * elements directly under it and the rule elements directly under each set, and adds each finished
 * set to the shared map. The first missing attribute or wrong root throws
 * OixdInvalidDocumentException and stops the whole build.
 */
package oracle.sysman.oip.oipc.oipcf;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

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
 *  Reads and builds a map of fix up rules and rule sets for the 
 *  fix up manager.
 *
 */
public class OipcfFixUpMapReader
{
  /**
   * Only stores the collection of complete file names; no file is opened until build() runs.
   */
  protected OipcfFixUpMapReader(Collection oFileNames)
  {
    m_oFileNames = oFileNames;
  }

  /**
   *  Gets a reader.
   * Accepts a collection of complete file names.
   * @param oFileNames
   * @return  the reader 
   */
  static OipcfFixUpMapReader getReader(Collection oFileNames)
  {
    // Each call returns a new reader whose map stays null until build() is called on it.
    return new OipcfFixUpMapReader(oFileNames);
  }


  /**
   *  Builds the fix up rules and rule set map. The map can be
   * accessed from getFixUpMap()
   * @throws  IOException 
   * @throws  SAXException 
   * @throws  ParserConfigurationException 
   * @throws  OixdInvalidDocumentException 
   */
  void build()
       throws
          IOException,
          SAXException,
          ParserConfigurationException,
          OixdInvalidDocumentException
  {
    // A new map is made on every call, so calling build() again drops the previous result. The map
    // is stored before any file is read, so if a later file throws, getFixUpMap() returns whatever
    // the earlier files had already added.
    m_oFixUpRuleMap = new OipcfFixUpMap();
    String sFileName;
    Document oDoc;
    for(Iterator oFileNames = m_oFileNames.iterator(); oFileNames.hasNext(); )
    {
      sFileName = (String)oFileNames.next();
      // Files are read in the collection's iteration order, and rule sets reach the map in that
      // order.
      oDoc = OixdDOMReader.getDocument(sFileName);
      // A null document is skipped without an error, but a parse or read failure propagates as an
      // exception and ends the loop.
      if(oDoc != null)
      {
        build(m_oFixUpRuleMap, oDoc, sFileName);
      }
    }
  }


  /**
   *  Gets the map of fix up rules and fix up rule sets
   * @return  the fix up map
   */
  OipcfFixUpMap getFixUpMap()
  {
    // Returns null until build() has been called.
    return m_oFixUpRuleMap;
  }


  /**
   *  Builds the fix up rule and rule set map
   * from the DOM tree
   * @param oFixUpRuleMap  The map to add the rule sets to
   * @param oDoc  The DOM document
   * @param sFileName
   * @throws  OixdInvalidDocumentException 
   */
  private void build(OipcfFixUpMap oFixUpRuleMap, Document oDoc, String sFileName)
       throws OixdInvalidDocumentException
  {
    Element root = oDoc.getDocumentElement();
    // The root tag is compared ignoring case, so FIXUPMAP and fixupmap are both accepted; any
    // other root rejects the file with the file name as the only message argument.
    if(!root.getTagName().equalsIgnoreCase(S_FIXUPMAP))
    {
      String[] args = new String[1];
      args[0] = sFileName;
      throw new OixdInvalidDocumentException("OUI-65011", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes", "OUI-65011", args));
    }

    // Look for all "FIXUPRULESET" blocks
    NodeList oFixUpRuleSetNodes = root.getChildNodes();
    if(oFixUpRuleSetNodes == null)
    {
      return;
    }
    int nFixUpRuleSets = oFixUpRuleSetNodes.getLength();
    Node oFixUpRuleSetNode;
    NamedNodeMap oFixUpRuleSetAttribs;
    Node oAttrib;
    String sFixUpRuleSetName;
    String sClass;
    OipcfFixUpRuleSet oFixUpRuleSet = null;
    NodeList oFixUpRuleNodes;
    int nFixUpRules;
    Node oFixUpRuleNode;
    OipcfFixUpRule oFixUpRule = null;
    NamedNodeMap oFixUpRuleAttribs;
    String sFixUpRuleName;
    String sMethod;
    // Only direct children of the root are examined; text, comment and other non-element nodes are
    // skipped, and a FIXUPRULESET nested any deeper is never seen.
    for(int i = 0; i < nFixUpRuleSets; i++)
    {
      oFixUpRuleSetNode = oFixUpRuleSetNodes.item(i);
      if(oFixUpRuleSetNode.getNodeType() == Node.ELEMENT_NODE
         && oFixUpRuleSetNode.getNodeName().equalsIgnoreCase(S_FIXUPRULESET))
      {
        // Get fix up rule set element name & implementation class
        oFixUpRuleSetAttribs = oFixUpRuleSetNode.getAttributes();
        if(oFixUpRuleSetAttribs == null)
        {
          String[] args = new String[1];
          args[0] = sFileName;
          throw new OixdInvalidDocumentException("OUI-65012", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes", "OUI-65012", args));
        }
        // Element names are matched ignoring case, while attribute names are looked up by exact
        // DOM name. A set needs both name and class, and the error for a missing class also
        // carries the set name.
        oAttrib = oFixUpRuleSetAttribs.getNamedItem(S_FIXUP_RULESET_NAME);
        if(oAttrib == null)
        {
          String[] args = new String[1];
          args[0] = sFileName;
          throw new OixdInvalidDocumentException("OUI-65014", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes", "OUI-65014", args));
        }
        sFixUpRuleSetName = oAttrib.getNodeValue();
        oAttrib = oFixUpRuleSetAttribs.getNamedItem(S_FIXUP_RULESET_CLASS_NAME);
        if(oAttrib == null)
        {
          String[] args = new String[2];
          args[0] = sFileName;
          args[1] = sFixUpRuleSetName;
          throw new OixdInvalidDocumentException("OUI-65015", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes", "OUI-65015", args));
        }
        sClass = oAttrib.getNodeValue();
        // The set is created before its rules are read so that each rule can be given the set that
        // owns it.
        oFixUpRuleSet = new OipcfFixUpRuleSet(sFixUpRuleSetName, sClass);
        oFixUpRuleNodes = oFixUpRuleSetNode.getChildNodes();
        if(oFixUpRuleNodes != null)
        {
          nFixUpRules = oFixUpRuleNodes.getLength();
          // For example, a FIXUPRULESET with name A and class C holding one FIXUP with name r and
          // method m yields set A for class C containing rule r bound to method m.
          for(int j = 0; j < nFixUpRules; j++)
          {
            oFixUpRuleNode = oFixUpRuleNodes.item(j);
            if(oFixUpRuleNode.getNodeType() == Node.ELEMENT_NODE
               && oFixUpRuleNode.getNodeName().equalsIgnoreCase(S_FIXUPRULE))
            {
              // Get fix up rule name and implementation method
              oFixUpRuleAttribs = oFixUpRuleNode.getAttributes();
              if(oFixUpRuleAttribs == null)
              {
                String[] args = new String[2];
                args[0] = sFileName;
                args[1] = sFixUpRuleSetName;
                throw new OixdInvalidDocumentException("OUI-65013", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes", "OUI-65013", args));
              }
              oAttrib = oFixUpRuleAttribs.getNamedItem(S_FIXUP_RULE_NAME);
              if(oAttrib == null)
              {
                String[] args = new String[2];
                args[0] = sFileName;
                args[1] = sFixUpRuleSetName;
                throw new OixdInvalidDocumentException("OUI-65016", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes", "OUI-65016", args));
              }
              sFixUpRuleName = oAttrib.getNodeValue();
              oAttrib = oFixUpRuleAttribs.getNamedItem(S_FIXUP_RULE_METHOD_NAME);
              if(oAttrib == null)
              {
                // This message takes three arguments in the order file name, rule name, set name,
                // unlike the two-argument rule errors above.
                String[] args = new String[3];
                args[0] = sFileName;
                args[1] = sFixUpRuleName;
                args[2] = sFixUpRuleSetName;
                throw new OixdInvalidDocumentException("OUI-65017", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes", "OUI-65017", args));
              }
              sMethod = oAttrib.getNodeValue();
              oFixUpRule = new OipcfFixUpRule(sFixUpRuleName, sMethod, oFixUpRuleSet);
              oFixUpRuleSet.addFixUpRule(oFixUpRule);
            }
          }
        }
        // A set is added even when it holds no rules, and only after all of its rule children have
        // been read.
        oFixUpRuleMap.addFixUpRuleSet(oFixUpRuleSet);
      }
    }
  }


  // Fix Up Map Element
  private static final String S_FIXUPMAP = "FIXUPMAP";
  // Fix up rule set element name
  private static final String S_FIXUPRULESET = "FIXUPRULESET";
  // Fix up rule element name
  private static final String S_FIXUPRULE = "FIXUP";
  // Fix up rule set name attribute
  private static final String S_FIXUP_RULESET_NAME = "name";
  // Fix up rule set class attribute
  private static final String S_FIXUP_RULESET_CLASS_NAME = "class";
  // Fix up rule name attribute
  private static final String S_FIXUP_RULE_NAME = "name";
  // Fix up rule method attribute
  private static final String S_FIXUP_RULE_METHOD_NAME = "method";
  // The map built from the fix up rule XML files
  private OipcfFixUpMap m_oFixUpRuleMap = null;
  // file names.
  private Collection m_oFileNames = null;
} /* End of public class OipcfFixUpMapReader */
