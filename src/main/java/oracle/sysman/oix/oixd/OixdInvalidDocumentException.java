/*
 * Thrown when an XML document does not have the form its reader expects. It carries the id of the
 * message and the message text formatted from the reader's resource bundle.
 */
package oracle.sysman.oix.oixd;

/**
 *  An XML document is not valid for its reader.
 *
 */
public class OixdInvalidDocumentException extends Exception
{
  /**
   * @param sId  the message id
   * @param sMessage  the formatted message
   */
  public OixdInvalidDocumentException(String sId, String sMessage)
  {
    super(sMessage);
    m_sId = sId;
  }


  /**
   *  Gets the message id.
   * @return  the message id
   */
  public String getId()
  {
    return m_sId;
  }

  // The message id
  private String m_sId = null;
} /* End of public class OixdInvalidDocumentException */
