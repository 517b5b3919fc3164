/*
 * The library of reference knowledge sources; it keeps its sources as the regular library does.
 */
package oracle.sysman.oip.oipc.oipck;

/**
 *  The reference knowledge source library.
 *
 */
public class OipckRefKnowledgeSourceLibrary extends OipckKnowledgeSourceLibrary
       implements OipckIRefKnowledgeSourceLibrary
{
} /* End of public class OipckRefKnowledgeSourceLibrary */
