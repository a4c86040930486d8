package com.mitanor.data;

/**
 * Holds one order line. Nothing here checks that order_id or item_id refer to existing records.
 */
public class OrderDetails {
	
	private long order_detail_id;
	
	private long order_id;
	
	private long item_id;
	
	private String item_name;
	
	private String item_info;
	
	private double unit_price;
	
	/**
	 * Quantity is a double, so fractional amounts such as 1.5 are accepted. No sign check is made.
	 */
	private double quantity;
	
	/**
	 * Amount is set separately, and nothing here keeps it equal to unit_price * quantity. Doing
	 * that arithmetic in double rounds in binary: 0.1 * 3 gives 0.30000000000000004.
	 */
	private double amount;
	
	private String description;

	/**
	 * @return the order_detail_id
	 */
	public long getOrderDetailId() {
		return order_detail_id;
	}

	/**
	 * @param _order_detail_id the order_detail_id to set
	 */
	public void setOrderDetailId(long _order_detail_id) {
		this.order_detail_id = _order_detail_id;
	}

	/**
	 * @return the order_id
	 */
	public long getOrderId() {
		return order_id;
	}

	/**
	 * @param _order_id the order_id to set
	 */
	public void setOrderId(long _order_id) {
		this.order_id = _order_id;
	}

	/**
	 * @return the item_id
	 */
	public long getItemId() {
		return item_id;
	}

	/**
	 * @param _item_id the item_id to set
	 */
	public void setItemId(long _item_id) {
		this.item_id = _item_id;
	}

	/**
	 * @return the item_name
	 */
	public String getItemName() {
		return item_name;
	}

	/**
	 * @param _item_name the item_name to set
	 */
	public void setItemName(String _item_name) {
		this.item_name = _item_name;
	}

	/**
	 * @return the item_info
	 */
	public String getItemInfo() {
		return item_info;
	}

	/**
	 * @param _item_info the item_info to set
	 */
	public void setItemInfo(String _item_info) {
		this.item_info = _item_info;
	}

	/**
	 * @return the unit_price
	 */
	public double getUnitPrice() {
		return unit_price;
	}

	/**
	 * @param _unit_price the unit_price to set
	 */
	public void setUnitPrice(double _unit_price) {
		this.unit_price = _unit_price;
	}

	/**
	 * @return the quantity
	 */
	public double getQuantity() {
		return quantity;
	}

	/**
	 * @param _quantity the quantity to set
	 */
	public void setQuantity(double _quantity) {
		this.quantity = _quantity;
	}

	/**
	 * @return the amount
	 */
	public double getAmount() {
		return amount;
	}

	/**
	 * @param _amount the amount to set
	 */
	public void setAmount(double _amount) {
		this.amount = _amount;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param _description the description to set
	 */
	public void setDescription(String _description) {
		this.description = _description;
	}
}
