/*
 * Final TypeSubstitution implementation that declares no members of its own.
 */
package app.descriptors;

import core.TypeSubstitution;

public final class EmptySubstitutor implements TypeSubstitution {
}
