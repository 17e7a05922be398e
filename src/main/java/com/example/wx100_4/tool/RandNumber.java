package com.example.wx100_4.tool;

/**
 * Created by CircleAdapter, which calls none of its members yet.
 */
public class RandNumber {
}
