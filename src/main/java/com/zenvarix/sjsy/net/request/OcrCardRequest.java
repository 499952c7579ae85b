/*
 * A field left null, such as the other side's image, is not sent at all.
 */
package com.zenvarix.sjsy.net.request;

/**
 * One side of an ID card for OCR: side is "front" or "back", and the image of that side is Base64
 * JPEG text.
 */
public class OcrCardRequest extends BaseRequest {
    public String side;
    public String card_zhengmian_src;
    public String card_fanmian_src;
}
