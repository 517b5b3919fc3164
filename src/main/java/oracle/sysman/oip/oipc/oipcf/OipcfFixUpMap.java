/*
 * Holds the fix up rule sets that the fix up map reader builds, by name and in the order they
 * were added.
 */
package oracle.sysman.oip.oipc.oipcf;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 *  The map of fix up rule sets for the fix up manager.
 *
 */
public class OipcfFixUpMap
{
  /**
   *  Adds a rule set under its name.
   * @param oFixUpRuleSet  the rule set
   */
  public void addFixUpRuleSet(OipcfFixUpRuleSet oFixUpRuleSet)
  {
    m_oFixUpRuleSets.put(oFixUpRuleSet.getName(), oFixUpRuleSet);
  }


  /**
   *  Gets the rule sets in the order added.
   * @return  the rule sets
   */
  public Collection getFixUpRuleSets()
  {
    return m_oFixUpRuleSets.values();
  }

  // The rule sets by name
  private Map m_oFixUpRuleSets = new LinkedHashMap();
} /* End of public class OipcfFixUpMap */
