/*
 * The reference knowledge source library that the library builder hands its caller. It holds only
 * the sources marked as reference sources.
 */
package oracle.sysman.oip.oipc.oipck;

/**
 *  A reference knowledge source library.
 *
 */
public interface OipckIRefKnowledgeSourceLibrary extends OipckIKnowledgeSourceLibrary
{
} /* End of public interface OipckIRefKnowledgeSourceLibrary */
