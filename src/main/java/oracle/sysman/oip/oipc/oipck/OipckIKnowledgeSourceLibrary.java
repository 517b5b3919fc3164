/*
 * The knowledge source library that the library builder hands its caller.
 */
package oracle.sysman.oip.oipc.oipck;

import java.util.List;

/**
 *  A knowledge source library.
 *
 */
public interface OipckIKnowledgeSourceLibrary
{
  /**
   * @return  the OipckKnowledgeSourceInfo of each source, in the order added
   */
  public List getKnowledgeSources();
} /* End of public interface OipckIKnowledgeSourceLibrary */
