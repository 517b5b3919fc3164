/*
 * A named set of fix up rules, implemented by one class.
 */
package oracle.sysman.oip.oipc.oipcf;

import java.util.ArrayList;
import java.util.List;

/**
 *  A fix up rule set.
 *
 */
public class OipcfFixUpRuleSet
{
  /**
   * @param sName  the rule set name
   * @param sClass  the implementation class
   */
  public OipcfFixUpRuleSet(String sName, String sClass)
  {
    m_sName = sName;
    m_sClass = sClass;
  }


  /**
   *  Adds a rule to the set.
   * @param oFixUpRule  the rule
   */
  public void addFixUpRule(OipcfFixUpRule oFixUpRule)
  {
    m_oFixUpRules.add(oFixUpRule);
  }


  /**
   * @return  the rule set name
   */
  public String getName()
  {
    return m_sName;
  }


  /**
   * @return  the implementation class
   */
  public String getClassName()
  {
    return m_sClass;
  }


  /**
   * @return  the rules in the order added
   */
  public List getFixUpRules()
  {
    return m_oFixUpRules;
  }

  // The rule set name
  private String m_sName = null;
  // The implementation class
  private String m_sClass = null;
  // The rules of the set
  private List m_oFixUpRules = new ArrayList();
} /* End of public class OipcfFixUpRuleSet */
