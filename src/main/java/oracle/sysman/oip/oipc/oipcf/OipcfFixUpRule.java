/*
 * A fix up rule: a name bound to a method of its rule set's class.
 */
package oracle.sysman.oip.oipc.oipcf;

/**
 *  A fix up rule.
 *
 */
public class OipcfFixUpRule
{
  /**
   * @param sName  the rule name
   * @param sMethod  the implementation method
   * @param oFixUpRuleSet  the rule set that owns the rule
   */
  public OipcfFixUpRule(String sName, String sMethod, OipcfFixUpRuleSet oFixUpRuleSet)
  {
    m_sName = sName;
    m_sMethod = sMethod;
    m_oFixUpRuleSet = oFixUpRuleSet;
  }


  /**
   * @return  the rule name
   */
  public String getName()
  {
    return m_sName;
  }


  /**
   * @return  the implementation method
   */
  public String getMethod()
  {
    return m_sMethod;
  }

  // The rule name
  private String m_sName = null;
  // The implementation method
  private String m_sMethod = null;
  // The rule set that owns the rule
  private OipcfFixUpRuleSet m_oFixUpRuleSet = null;
} /* End of public class OipcfFixUpRule */
