/*
 * Parses an XML file into a DOM document with the JDK's parser. A file that does not exist gives
 * a null document, which the readers skip; a read or parse failure propagates to the caller.
 */
package oracle.sysman.oix.oixd;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 *  Reads XML files into DOM documents.
 *
 */
public class OixdDOMReader
{
  /**
   *  Parses the named file.
   * @param sFileName  the complete file name
   * @return  the document, or null when the file does not exist
   * @throws  IOException 
   * @throws  SAXException 
   * @throws  ParserConfigurationException 
   */
  public static Document getDocument(String sFileName)
       throws
          IOException,
          SAXException,
          ParserConfigurationException
  {
    File oFile = new File(sFileName);
    if(!oFile.exists())
    {
      return null;
    }
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(oFile);
  }
} /* End of public class OixdDOMReader */
