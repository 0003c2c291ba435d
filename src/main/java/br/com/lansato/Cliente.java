/*
 * Mutable holder of one Cliente record's values, filled and read through plain getters and setters
 * with no validation or derived values. Primitive fields default to 0 or 0.0, while wrapper and
 * String fields default to null. There is no equals or hashCode override, so two instances with
 * the same clienteCodigo are still distinct in collections.
 */
package br.com.lansato;

public class Cliente {
	
	/**
	 * An int, so an unset code reads as 0 rather than null, and callers cannot tell it apart from
	 * a real code of 0.
	 */
	private int clienteCodigo;
	/**
	 * The String fields that follow are stored exactly as passed, with no trimming or length
	 * check.
	 */
	private String clienteNome;
	private String clienteEndereco;
	private String clienteCidade;
	/**
	 * The five clientePerDesc values are separate primitive doubles. Nothing here combines, orders
	 * or bounds them, and unset ones read as 0.0.
	 */
	private double clientePerDesc; 
	private double clientePerDesc2;
	private double clientePerDesc3;
	private double clientePerDesc4;
	private double clientePerDesc5;
	/**
	 * Kept as a raw String; no date parsing or format check happens on set.
	 */
	private String clienteDtAtualizacao;
	private String clienteBairro; 
	private String clienteTelefone; 
	private String clienteContato; 
	private String clienteFantasia; 
	private String clienteEstado;
	/**
	 * Stored as given, with no formatting or digit check.
	 */
	private String clienteCep; 
	/**
	 * A primitive double, so an unset limit reads as 0.0, not as missing.
	 */
	private double clienteLimite;
	private String clienteCodCob;
	/**
	 * clienteTipoVenda and clienteCodPlPag are primitive ints that default to 0, while
	 * clientecodpraca is a nullable Long.
	 */
	private int clienteTipoVenda;
	private int clienteCodPlPag;
	/**
	 * Kept as a free-form String; no format test is done here.
	 */
	private String clienteCpfcnpj;
	private String clienteIE;
	/**
	 * Stored as whatever String is passed; nothing restricts its values.
	 */
	private String clienteBloq;
	private String clienteObs;
	private String clienteTelefone2;
	private Long clientecodpraca;
	/**
	 * A primitive double, independent of clienteLimite; nothing here keeps the two consistent.
	 */
	private double clienteVlDisp;
	/**
	 * A raw String like clienteDtAtualizacao, not parsed or checked.
	 */
	private String clienteDtUltCompra;
	private String clienteEmail;
	private String clienteTipofj;
	/**
	 * A wrapper Double, so it can be null, and unboxing a null value into a double throws
	 * NullPointerException.
	 */
	private Double clienteVlMaxVendapf;
	/**
	 * clienteCobrarjuro and clienteCobrarmulta are plain Strings, and any value is accepted.
	 */
	private String clienteCobrarjuro;
	private String clienteCobrarmulta;
	/**
	 * Longitude and latitude are nullable Doubles set independently, so one may be set while the
	 * other is null. No range check is applied.
	 */
	private Double clienteLongitude;
	private Double clienteLatitude;
	/**
	 * clienteTipoTribut, clienteUsaTribPF and clienteInadimpfreq are unchecked Strings that stay
	 * null until set.
	 */
	private String clienteTipoTribut;
	private String clienteUsaTribPF;
	private String clienteInadimpfreq;
	private String clienteConsumidorFinal;
	
	
	public int getClienteCodigo() {
		return clienteCodigo;
	}
	public void setClienteCodigo(int clienteCodigo) {
		this.clienteCodigo = clienteCodigo;
	}
	public String getClienteNome() {
		return clienteNome;
	}
	public void setClienteNome(String clienteNome) {
		this.clienteNome = clienteNome;
	}
	public String getClienteEndereco() {
		return clienteEndereco;
	}
	public void setClienteEndereco(String clienteEndereco) {
		this.clienteEndereco = clienteEndereco;
	}
	public String getClienteCidade() {
		return clienteCidade;
	}
	public void setClienteCidade(String clienteCidade) {
		this.clienteCidade = clienteCidade;
	}
	public double getClientePerDesc() {
		return clientePerDesc;
	}
	public void setClientePerDesc(double clientePerDesc) {
		this.clientePerDesc = clientePerDesc;
	}
	
	public String getClienteDtAtualizacao() {
		return clienteDtAtualizacao;
	}
	/**
	 * The parameter is named clientesDtAtualizacao, but it still assigns the clienteDtAtualizacao
	 * field.
	 */
	public void setClienteDtAtualizacao(String clientesDtAtualizacao) {
		this.clienteDtAtualizacao = clientesDtAtualizacao;
	}
	public String getClienteBairro() {
		return clienteBairro;
	}
	public void setClienteBairro(String clienteBairro) {
		this.clienteBairro = clienteBairro;
	}
	public String getClienteTelefone() {
		return clienteTelefone;
	}
	public void setClienteTelefone(String clienteTelefone) {
		this.clienteTelefone = clienteTelefone;
	}
	public String getClienteContato() {
		return clienteContato;
	}
	public void setClienteContato(String clienteContato) {
		this.clienteContato = clienteContato;
	}
	public String getClienteFantasia() {
		return clienteFantasia;
	}
	public void setClienteFantasia(String clienteFantasia) {
		this.clienteFantasia = clienteFantasia;
	}
	public String getClienteEstado() {
		return clienteEstado;
	}
	public void setClienteEstado(String clienteEstado) {
		this.clienteEstado = clienteEstado;
	}
	public String getClienteCep() {
		return clienteCep;
	}
	public void setClienteCep(String clienteCep) {
		this.clienteCep = clienteCep;
	}
	public double getClienteLimite() {
		return clienteLimite;
	}
	public void setClienteLimite(double clienteLimite) {
		this.clienteLimite = clienteLimite;
	}
	public String getClienteCodCob() {
		return clienteCodCob;
	}
	public void setClienteCodCob(String clienteCodCob) {
		this.clienteCodCob = clienteCodCob;
	}
	public int getClienteTipoVenda() {
		return clienteTipoVenda;
	}
	public void setClienteTipoVenda(int clienteTipoVenda) {
		this.clienteTipoVenda = clienteTipoVenda;
	}
	public int getClienteCodPlPag() {
		return clienteCodPlPag;
	}
	public void setClienteCodPlPag(int clienteCodPlPag) {
		this.clienteCodPlPag = clienteCodPlPag;
	}
	public String getClienteIE() {
		return clienteIE;
	}
	public void setClienteIE(String clienteIE) {
		this.clienteIE = clienteIE;
	}
	public String getClienteCpfcnpj() {
		return clienteCpfcnpj;
	}
	public void setClienteCpfcnpj(String clienteCpfcnpj) {
		this.clienteCpfcnpj = clienteCpfcnpj;
	}
	public String getClienteBloq() {
		return clienteBloq;
	}
	public void setClienteBloq(String clienteBloq) {
		this.clienteBloq = clienteBloq;
	}
	public String getClienteTelefone2() {
		return clienteTelefone2;
	}
	public void setClienteTelefone2(String clienteTelefone2) {
		this.clienteTelefone2 = clienteTelefone2;
	}
	/**
	 * Returns the Long wrapper, so it can be null; assigning a null result to a long unboxes it
	 * and throws NullPointerException.
	 */
	public Long getClientecodpraca() {
		return clientecodpraca;
	}
	public void setClientecodpraca(Long clientecodpraca) {
		this.clientecodpraca = clientecodpraca;
	}
	public double getClientePerDesc2() {
		return clientePerDesc2;
	}
	public void setClientePerDesc2(double clientePerDesc2) {
		this.clientePerDesc2 = clientePerDesc2;
	}
	public double getClientePerDesc3() {
		return clientePerDesc3;
	}
	public void setClientePerDesc3(double clientePerDesc3) {
		this.clientePerDesc3 = clientePerDesc3;
	}
	public double getClientePerDesc4() {
		return clientePerDesc4;
	}
	public void setClientePerDesc4(double clientePerDesc4) {
		this.clientePerDesc4 = clientePerDesc4;
	}
	public double getClientePerDesc5() {
		return clientePerDesc5;
	}
	public void setClientePerDesc5(double clientePerDesc5) {
		this.clientePerDesc5 = clientePerDesc5;
	}
	public double getClienteVlDisp() {
		return clienteVlDisp;
	}
	public void setClienteVlDisp(double clienteVlDisp) {
		this.clienteVlDisp = clienteVlDisp;
	}
	public String getClienteDtUltCompra() {
		return clienteDtUltCompra;
	}
	public void setClienteDtUltCompra(String clienteDtUltCompra) {
		this.clienteDtUltCompra = clienteDtUltCompra;
	}
	public String getClienteEmail() {
		return clienteEmail;
	}
	public void setClienteEmail(String clienteEmail) {
		this.clienteEmail = clienteEmail;
	}
	public String getClienteTipofj() {
		return clienteTipofj;
	}
	public void setClienteTipofj(String clienteTipofj) {
		this.clienteTipofj = clienteTipofj;
	}
	public Double getClienteVlMaxVendapf() {
		return clienteVlMaxVendapf;
	}
	public void setClienteVlMaxVendapf(Double clienteVlMaxVendapf) {
		this.clienteVlMaxVendapf = clienteVlMaxVendapf;
	}
	public String getClienteObs() {
		return clienteObs;
	}
	public void setClienteObs(String clienteObs) {
		this.clienteObs = clienteObs;
	}
	public String getClienteCobrarjuro() {
		return clienteCobrarjuro;
	}
	public void setClienteCobrarjuro(String clienteCobrarjuro) {
		this.clienteCobrarjuro = clienteCobrarjuro;
	}
	public String getClienteCobrarmulta() {
		return clienteCobrarmulta;
	}
	public void setClienteCobrarmulta(String clienteCobrarmulta) {
		this.clienteCobrarmulta = clienteCobrarmulta;
	}
	/**
	 * Returns null when no longitude was set.
	 */
	public Double getClienteLongitude() {
		return clienteLongitude;
	}
	public void setClienteLongitude(Double clienteLongitude) {
		this.clienteLongitude = clienteLongitude;
	}
	public Double getClienteLatitude() {
		return clienteLatitude;
	}
	public void setClienteLatitude(Double clienteLatitude) {
		this.clienteLatitude = clienteLatitude;
	}
	public String getClienteTipoTribut() {
		return clienteTipoTribut;
	}
	public void setClienteTipoTribut(String clienteTipoTribut) {
		this.clienteTipoTribut = clienteTipoTribut;
	}
	public String getClienteUsaTribPF() {
		return clienteUsaTribPF;
	}
	public void setClienteUsaTribPF(String clienteUsaTribPF) {
		this.clienteUsaTribPF = clienteUsaTribPF;
	}
	public String getClienteInadimpfreq() {
		return clienteInadimpfreq;
	}
	public void setClienteInadimpfreq(String clienteInadimpfreq) {
		this.clienteInadimpfreq = clienteInadimpfreq;
	}
	/**
	 * Returns the String as stored, or null if it was never set.
	 */
	public String getClienteConsumidorFinal() {
		return clienteConsumidorFinal;
	}
	public void setClienteConsumidorFinal(String clienteConsumidorFinal) {
		this.clienteConsumidorFinal = clienteConsumidorFinal;
	}

	
	
	
}
