package com.urbanairship;

/** Stand-in: a condition a value must meet. */
public interface Predicate {
    boolean apply(Object value);
}
