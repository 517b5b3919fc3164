/*
 * An example caller of both jobs. The arguments are fix up map files, then "--", then source list
 * files. It builds the fix up map and both knowledge source libraries and prints them; an invalid
 * document prints its message id and message and ends the run with status 1.
 */
package oracle.sysman.oip.oipc.oipcf;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.oip.oipc.oipck.OipckIKnowledgeSourceLibrary;
import oracle.sysman.oip.oipc.oipck.OipckKnowledgeSourceInfo;
import oracle.sysman.oip.oipc.oipck.OipckKnowledgeSrcLibBuilder;
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

/**
 *  Prints the fix up map and the knowledge source libraries built from the named files.
 *
 */
public class OipcfExample
{
  /**
   * @param args  fix up map files, "--", source list files
   * @throws  Exception  when a file cannot be read or parsed
   */
  public static void main(String[] args) throws Exception
  {
    List oArgs = Arrays.asList(args);
    int nSplit = oArgs.indexOf("--");
    if(nSplit < 0)
    {
      nSplit = oArgs.size();
    }
    try
    {
      OipcfFixUpMapReader oReader = OipcfFixUpMapReader.getReader(oArgs.subList(0, nSplit));
      oReader.build();
      for(Iterator oSets = oReader.getFixUpMap().getFixUpRuleSets().iterator(); oSets.hasNext(); )
      {
        OipcfFixUpRuleSet oSet = (OipcfFixUpRuleSet)oSets.next();
        System.out.println("rule set " + oSet.getName() + ", class " + oSet.getClassName());
        for(Iterator oRules = oSet.getFixUpRules().iterator(); oRules.hasNext(); )
        {
          OipcfFixUpRule oRule = (OipcfFixUpRule)oRules.next();
          System.out.println("  rule " + oRule.getName() + ", method " + oRule.getMethod());
        }
      }
      OipckKnowledgeSrcLibBuilder oBuilder = OipckKnowledgeSrcLibBuilder.getLibraryBuilder(
          oArgs.subList(Math.min(nSplit + 1, oArgs.size()), oArgs.size()));
      oBuilder.build();
      print("regular", oBuilder.getKnowledgeSourceLibrary());
      print("reference", oBuilder.getRefKnowledgeSourceLibrary());
    }
    catch(OixdInvalidDocumentException e)
    {
      System.out.println(e.getId() + ": " + e.getMessage());
      System.exit(1);
    }
  }


  /**
   *  Prints each source of a library.
   * @param sLibrary  the library's kind
   * @param oLibrary  the library
   */
  private static void print(String sLibrary, OipckIKnowledgeSourceLibrary oLibrary)
  {
    for(Iterator oSources = oLibrary.getKnowledgeSources().iterator(); oSources.hasNext(); )
    {
      OipckKnowledgeSourceInfo oSource = (OipckKnowledgeSourceInfo)oSources.next();
      System.out.println("source " + oSource.getName() + ", builder " + oSource.getBuilder()
                         + ", writer " + oSource.getWriter() + ", " + sLibrary + " library");
    }
  }
} /* End of public class OipcfExample */
