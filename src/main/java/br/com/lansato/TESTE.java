/*
 * Declares an empty public class with no fields or methods.
 */
package br.com.lansato;

public class TESTE{

}
