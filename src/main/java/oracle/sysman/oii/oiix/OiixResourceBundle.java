/*
 * Looks up a message in a named resource bundle and formats it with the arguments the caller
 * passes.
 */
package oracle.sysman.oii.oiix;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 *  Formats messages from resource bundles.
 *
 */
public class OiixResourceBundle
{
  /**
   *  Gets the formatted text of a key.
   * @param sBundleName  the bundle's base name
   * @param sKey  the message key
   * @param args  the message arguments
   * @return  the formatted message
   */
  public static String getString(String sBundleName, String sKey, String[] args)
  {
    String sText = ResourceBundle.getBundle(sBundleName).getString(sKey);
    return MessageFormat.format(sText, (Object[])args);
  }
} /* End of public class OiixResourceBundle */
