/*
 * Declares an empty generic callback type with no methods.
 */
package com.solnedex.jalvirix.core.libs;

public interface TaskRunner$Callback<R> {}
