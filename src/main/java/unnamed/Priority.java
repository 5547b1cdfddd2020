/*
 * Four priority levels in declared order, from LOW up to IMMEDIATE.
 */
package unnamed;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
