/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package cell.work;

public interface ISKUContainer {

}
