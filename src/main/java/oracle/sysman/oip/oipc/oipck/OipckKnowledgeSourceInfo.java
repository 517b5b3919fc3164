/*
 * Describes one knowledge source read from a source list file: its name, builder, writer and
 * whether it is a reference source.
 */
package oracle.sysman.oip.oipc.oipck;

/**
 *  Knowledge source info.
 *
 */
public class OipckKnowledgeSourceInfo
{
  /**
   * @param sName  the source name
   */
  public void setName(String sName)
  {
    m_sName = sName;
  }


  /**
   * @return  the source name
   */
  public String getName()
  {
    return m_sName;
  }


  /**
   * @param sBuilder  the source builder
   */
  public void setBuilder(String sBuilder)
  {
    m_sBuilder = sBuilder;
  }


  /**
   * @return  the source builder
   */
  public String getBuilder()
  {
    return m_sBuilder;
  }


  /**
   * @param sWriter  the source writer
   */
  public void setWriter(String sWriter)
  {
    m_sWriter = sWriter;
  }


  /**
   * @return  the source writer, or null when it has none
   */
  public String getWriter()
  {
    return m_sWriter;
  }


  /**
   * @param bRef  true for a reference source
   */
  public void setReferenceSource(boolean bRef)
  {
    m_bRef = bRef;
  }


  /**
   * @return  true for a reference source
   */
  public boolean isReferenceSource()
  {
    return m_bRef;
  }

  // The source name
  private String m_sName = null;
  // The source builder
  private String m_sBuilder = null;
  // The source writer
  private String m_sWriter = null;
  // Is the source a reference source
  private boolean m_bRef = false;
} /* End of public class OipckKnowledgeSourceInfo */
