package com.example.wx100_4.tool;

/**
 * Created by MeFragment, which calls none of its members yet.
 */
public class ChatInfoPerson {
}
