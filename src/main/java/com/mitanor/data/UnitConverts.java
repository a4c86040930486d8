/*
 * Holds one conversion as a mutable record: a source unit id, a target unit id and a double ratio
 * between them, with plain accessors and no validation.
 */
package com.mitanor.data;

public class UnitConverts {
	
	private int	unit_convert_id;
	private int from_unit_id;
	private int	to_unit_id;
	/**
	 * Any double is accepted, including 0, and an unset ratio reads 0.0.
	 */
	private double	ratio;
	
	public int getUnitConvertId() {
		return unit_convert_id;
	}
	public void setUnitConvertId(int _unit_convert_id) {
		this.unit_convert_id = _unit_convert_id;
	}		
	public int getFromUnitId() {
		return from_unit_id;
	}
	public void setFromUnitId(int _from_unit_id) {
		this.from_unit_id = _from_unit_id;
	}	
	public int getToUnitId() {
		return to_unit_id;
	}
	public void setToUnitId(int _to_unit_id) {
		this.to_unit_id = _to_unit_id;
	}	
	public double getRatio() {
		return ratio;
	}
	public void setRatio(double _ratio){
		this.ratio = _ratio;
	}
}
