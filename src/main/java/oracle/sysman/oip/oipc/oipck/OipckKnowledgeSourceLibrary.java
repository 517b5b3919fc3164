/*
 * Holds the knowledge sources of a library in the order they were added.
 */
package oracle.sysman.oip.oipc.oipck;

import java.util.ArrayList;
import java.util.List;

/**
 *  The knowledge source library.
 *
 */
public class OipckKnowledgeSourceLibrary implements OipckIKnowledgeSourceLibrary
{
  /**
   *  Adds a source to the library.
   * @param oKnowledgeSourceInfo  the source
   */
  public void addKnowledgeSourceInfo(OipckKnowledgeSourceInfo oKnowledgeSourceInfo)
  {
    m_oKnowledgeSources.add(oKnowledgeSourceInfo);
  }


  /**
   * @return  the sources in the order added
   */
  public List getKnowledgeSources()
  {
    return m_oKnowledgeSources;
  }

  // The sources of the library
  private List m_oKnowledgeSources = new ArrayList();
} /* End of public class OipckKnowledgeSourceLibrary */
