package dao

interface ProfileDao
