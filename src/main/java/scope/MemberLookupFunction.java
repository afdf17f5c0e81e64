/*
 * Implements a Kotlin one-argument function whose behaviour is chosen by index: 0 and 1 resolve
 * the owner's functions or variables with a given member name through a ScopeResolver, and 2
 * passes a stored element plus the argument to a handler, returning Unit. The two constructors
 * reuse the Object-typed fields differently, so each case casts them.
 */
package scope;

import java.util.Collection;

import checks.ParameterChecks;
import elements.Element;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import naming.MemberName;
import tracking.LookupMode;

public final class MemberLookupFunction implements Function1 {
    // Selects the behaviour of invoke: 0 and 1 look up members by name, 2 hands a pair of elements on.
    public final int index;
    public final Object owner;
    public final Object resolver;

    public MemberLookupFunction(ScopeResolver resolver, ScopeOwner owner, int index) {
        this.index = index;
        this.resolver = resolver;
        this.owner = owner;
    }

    /**
     * Both lookup indices reach collectFirst, which tells them apart itself; any other index takes
     * the handler path.
     */
    @Override
    public final Object invoke(Object location) {
        switch (this.index) {
            case 0:
                return collectFirst((MemberName) location);
            case 1:
                return collectFirst((MemberName) location);
            default:
                Element second = (Element) location;
                okio.weqweqweqweqcqweqwwqeqeqcqqqqwwwweqweqwe_2 handler = (okio.weqweqweqweqcqweqwwqeqeqcqqqqwwwweqweqwe_2) this.owner;
                Element resolverRef = (Element) this.resolver;
                // getClass throws NullPointerException here if owner is null, before either
                // element is checked.
                handler.getClass();
                ParameterChecks.requireNotNull(resolverRef, "first");
                ParameterChecks.requireNotNull(second, "second");
                handler.qqqqwqeqeqqqqqqqqwwwweqweqwecqwwwwqweqcqweqwqcqweqwqew(resolverRef, second);
                return Unit.INSTANCE;
        }
    }

    /**
     * Index 0 asks the owner for functions and every other index asks for variables, both with
     * FOR_NON_TRACKED_SCOPE; a null name is reported with code 8 or 4, then throw null raises a
     * NullPointerException.
     */
    public final Collection collectFirst(MemberName location) {
        LookupMode lookupMode = LookupMode.FOR_NON_TRACKED_SCOPE;
        Object resolver = this.resolver;
        switch (this.index) {
            case 0:
                ScopeResolver resolver2 = (ScopeResolver) resolver;
                if (location == null) {
                    resolver2.getClass();
                    ScopeResolver.reportNull(8);
                    throw null;
                }
                return resolver2.resolve(resolver2.owner().findFunctions(location, lookupMode), location);
            default:
                ScopeResolver resolver3 = (ScopeResolver) resolver;
                if (location == null) {
                    resolver3.getClass();
                    ScopeResolver.reportNull(4);
                    throw null;
                }
                return resolver3.resolve(resolver3.owner().findVariables(location, lookupMode), location);
        }
    }

    /**
     * Builds the index-2 form: the element kept in resolver becomes the first argument passed to
     * the handler.
     */
    public MemberLookupFunction(okio.weqweqweqweqcqweqwwqeqeqcqqqqwwwweqweqwe_2 handler, Element first) {
        this.index = 2;
        this.owner = handler;
        this.resolver = first;
    }
}
