/*
 * JPA entity that keeps one numpedrca value per codvend, which is the primary key; with no @Table,
 * the table name comes from the class name.
 */
package br.com.lansato;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class ControleNumPed {

	@Id	
	private int codvend;
	
	private long numpedrca;
	
	public long getNumpedrca() {
		return numpedrca;
	}
	public void setNumpedrca(long numpedrca) {
		this.numpedrca = numpedrca;
	}
	public int getCodvend() {
		return codvend;
	}
	public void setCodvend(int codvend) {
		this.codvend = codvend;
	}
	
	
	
}
