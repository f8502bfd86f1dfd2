package com.ralretia.vn.compass;

/**
 * Declares only injection interfaces. Concrete subclasses supply their members.
 */
public abstract class CompassBase
        implements v5.ApplicationInjector, z5.ComponentSupplier.EntryPoint, c6.ComponentEntryPoint {
}
