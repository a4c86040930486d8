package com.mitanor.data;

/**
 * Holds one currency record. The code and symbol strings are stored without checks and read null
 * until set.
 */
public class Currency {

	/**
	 * Reads 0 until set.
	 */
	private int currency_id;
	
	private String currency_code;
	
	private String currency_name;
	
	private String symbol;

	/**
	 * @return the currency_id
	 */
	public int getCurrencyId() {
		return currency_id;
	}

	/**
	 * @param _currency_id the currency_id to set
	 */
	public void setCurrencyId(int _currency_id) {
		this.currency_id = _currency_id;
	}

	/**
	 * @return the currency_code
	 */
	public String getCurrencyCode() {
		return currency_code;
	}

	/**
	 * @param _currency_code the currency_code to set
	 */
	public void setCurrencyCode(String _currency_code) {
		this.currency_code = _currency_code;
	}

	/**
	 * @return the currency_name
	 */
	public String getCurrencyName() {
		return currency_name;
	}

	/**
	 * @param _currency_name the currency_name to set
	 */
	public void setCurrencyName(String _currency_name) {
		this.currency_name = _currency_name;
	}

	/**
	 * @return the symbol
	 */
	public String getSymbol() {
		return symbol;
	}

	/**
	 * @param _symbol the symbol to set
	 */
	public void setSymbol(String _symbol) {
		this.symbol = _symbol;
	}
	
}
